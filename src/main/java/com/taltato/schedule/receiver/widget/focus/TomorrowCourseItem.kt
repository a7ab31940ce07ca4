/*
 * Renders one entry of tomorrow's course list as a widget card showing time, name and place. No
 * time state is computed, so every entry shows the same plus-one icon and no text decoration is
 * passed.
 */
package com.taltato.schedule.receiver.widget.focus

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.action.actionParametersOf
import androidx.glance.action.clickable
import androidx.glance.appwidget.action.actionRunCallback
import androidx.glance.appwidget.lazy.LazyItemScope
import androidx.glance.layout.padding
import com.taltato.schedule.R
import com.taltato.schedule.network.api.model.response.json.community.CommunityCourseDetail
import com.taltato.schedule.receiver.widget.util.WidgetCardListItem

internal class TomorrowCourseItem(
    private val showSingle: Boolean,
    private val textSize: Float,
    private val tomorrowCourseList: MutableState<List<CommunityCourseDetail>>,
    private val isDarkTheme: Boolean
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Reads the shared list at composition; an index outside it makes get throw.
        val course = tomorrowCourseList.value.get(index)
        val courseName = course.name
        val courseLocation = course.place
        // classTime is shown as is in the overline, not split.
        val courseTime = course.classTime

        // Even indices get end padding unless showSingle is true; all get bottom padding, and a
        // tap runs OpenMainWithFlagsAction.
        val paddingMod = GlanceModifier
            .padding(
                end = if (index % 2 == 0 && !showSingle) widgetPadding else 0.dp,
                bottom = widgetPadding
            )
            .clickable(actionRunCallback<OpenMainWithFlagsAction>(actionParametersOf()))

        return WidgetCardListItem(
            textSize = textSize,
            modifier = paddingMod,
            leadingContent = {
                Image(
                    provider = ImageProvider(if (isDarkTheme) R.drawable.exposure_plus_1 else R.drawable.exposure_plus_1_widget),
                    contentDescription = null
                )
            },
            overlineText = courseTime,
            headlineText = courseName,
            supportingText = courseLocation
        )
    }
}
