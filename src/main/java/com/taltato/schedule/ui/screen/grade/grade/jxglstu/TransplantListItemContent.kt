/*
 * Renders one UniAppGrade as a TransplantListItem built from title, supporting, trailing and
 * leading slot lambdas. Outside compact mode it also splits the grade detail text, remembered
 * until it changes, and shows it in a NoPadding-wrapped GradeDetailSlot together with navigation,
 * the bean and three aggregate states.
 */
package com.taltato.schedule.ui.screen.grade.grade.jxglstu

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.taltato.schedule.network.api.model.response.html.JxglstuGrade
import com.taltato.schedule.network.api.model.response.json.uniapp.UniAppGrade
import com.taltato.schedule.ui.component.button.NoPadding
import com.taltato.schedule.ui.component.container.TransplantListItem
import com.talvevo.navigation.controller.NavigationController

/**
 * isFailed feeds only the leading slot and finalGpaStr only the supporting slot, while
 * navController, bean and the three states reach only the detail slot.
 */
internal class TransplantListItemContent(
    private val displayCompactly: Boolean,
    private val subItem: UniAppGrade,
    private val finalGpaStr: String,
    private val isFailed: Boolean,
    private val navController: NavigationController,
    private val bean: JxglstuGrade,
    private val allAvgGpaState: State<Float>,
    private val allAvgScoreState: State<Float>,
    private val allTotalCreditsState: State<Float>
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // When the flags report no change and the composer may skip, the previous output is kept
        // and nothing below runs.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(
                531681775,
                changed,
                -1,
                "com.taltato.schedule.ui.screen.grade.grade.jxglstu.GradeItemUIUniApp.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (JxglstuGrade.kt:695)"
            )
        }
        // Each slot object is wrapped by rememberComposableLambda under its own fixed key, so one
        // lambda instance survives recompositions while its captured data is refreshed.
        TransplantListItem(
            rememberComposableLambda(
                791935792,
                true,
                TransplantTitleSlot(subItem),
                composer,
                54
            ),
            rememberComposableLambda(
                1510991409,
                true,
                TransplantSupportingSlot(subItem, finalGpaStr),
                composer,
                54
            ),
            rememberComposableLambda(
                -2064920270,
                true,
                TransplantTrailingSlot(displayCompactly, subItem),
                composer,
                54
            ),
            null,
            rememberComposableLambda(
                -626809036,
                true,
                TransplantLeadingSlot(isFailed),
                composer,
                54
            ),
            null,
            false,
            null,
            composer,
            25014,
            232
        )
        // Compact mode stops after the list item, and the detail block appears only in full mode.
        if (!displayCompactly) {
            // The replace group isolates the remembered split, so switching displayCompactly does
            // not shift later remembered slots.
            composer.startReplaceGroup(1849434622)
            // The grade detail is split and kept until it changes
            val invalid = composer.changed(subItem.gradeDetail)
            // Composer.Empty means nothing is stored yet, as on the first composition of this
            // group.
            var value: Any? = composer.rememberedValue()
            // Keyed on gradeDetail, so a later gradeDetail change splits it again. Example: "a
            // b" splits into ["a", "", "b"].
            if (invalid || value === Composer.Empty) {
                value = subItem.gradeDetail.split(" ")
                composer.updateRememberedValue(value)
            }
            // The cast holds because this group only ever stores the List<String> produced by
            // split.
            @Suppress("UNCHECKED_CAST")
            val gradeDetail = value as List<String>
            composer.endReplaceGroup()
            // The detail slot receives the split words along with navigation, the bean and the
            // aggregate states.
            NoPadding(
                rememberComposableLambda(
                    1031389487,
                    true,
                    GradeDetailSlot(
                        gradeDetail,
                        navController,
                        bean,
                        allAvgGpaState,
                        allAvgScoreState,
                        allTotalCreditsState
                    ),
                    composer,
                    54
                ),
                composer,
                6
            )
        }
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
