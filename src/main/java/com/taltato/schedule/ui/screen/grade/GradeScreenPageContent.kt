/*
 * Renders the grade list for one pager page, picking the composable by the GradeDataOrigin entry
 * at that page index. The holders are shared with the pager and top bar. input and
 * displayCompactly are read here and passed down as plain values. buttonText is only written,
 * through onChangeButtonText callbacks from the JXGLSTU and UNI_APP pages.
 */
package com.taltato.schedule.ui.screen.grade

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

import com.taltato.schedule.ui.screen.grade.grade.community.GradeItemUI
import com.taltato.schedule.ui.screen.grade.grade.jxglstu.GradeItemJxglstuUI
import com.taltato.schedule.ui.screen.grade.grade.jxglstu.GradeItemUIUniApp
import com.taltato.schedule.viewmodel.network.NetWorkViewModel

import dev.chrisbanes.haze.HazeState

import kotlin.enums.EnumEntries

class GradeScreenPageContent(
    private val gradeOriginList: EnumEntries<GradeDataOrigin>,
    private val innerPadding: PaddingValues,
    private val vm: NetWorkViewModel,
    private val hazeState: HazeState,
    private val ifSaved: Boolean,
    private val buttonText: MutableState<String>,
    private val input: MutableState<String>,
    private val displayCompactly :MutableState<Boolean>
) {
    @Composable
    operator fun invoke(
        page: Int
    ) {
        // page indexes gradeOriginList in enum declaration order, so page 0 is the first entry; an
        // index past the end throws.
        when (gradeOriginList[page]) {
            GradeDataOrigin.JXGLSTU -> {
                // Reading input.value and displayCompactly.value during composition makes this
                // page recompose when either holder changes.
                GradeItemJxglstuUI(
                    innerPadding = innerPadding,
                    vm = vm,
                    input = input.value,
                    hazeState = hazeState,
                    ifSaved = ifSaved,
                    displayCompactly = displayCompactly.value,
                    onChangeButtonText = { newText ->
                        buttonText.value = newText
                    }
                )
            }

            GradeDataOrigin.UNI_APP -> {
                GradeItemUIUniApp(
                    innerPadding = innerPadding,
                    vm = vm,
                    input = input.value,
                    displayCompactly = displayCompactly.value,
                    onChangeButtonText = { newText ->
                        buttonText.value = newText
                    }
                )
            }

            GradeDataOrigin.COMMUNITY -> {
                // The community page gets no callback, so it never changes buttonText, which keeps
                // whatever the other pages last set.
                GradeItemUI(vm, innerPadding)
            }
        }
    }
}
