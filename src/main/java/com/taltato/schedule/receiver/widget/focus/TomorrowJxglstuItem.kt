/*
 * Renders one entry of tomorrow's course list from JxglstuCourseSchedule data as a widget card.
 * Unlike the CommunityCourseDetail items it has no ready time string, so it rebuilds one from the
 * start and end hour and minute fields. The card otherwise matches TomorrowCourseItem, with the
 * same plus-one icon, padding and click action.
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
import com.taltato.schedule.logic.util.sys.JxglstuCourseSchedule
import com.taltato.schedule.receiver.widget.util.WidgetCardListItem
import com.taltato.schedule.ui.screen.home.focus.funiction.parseTimeItem

internal class TomorrowJxglstuItem(
    private val showSingle: Boolean,
    private val textSize: Float,
    private val tomorrowJxglstuList: MutableState<List<JxglstuCourseSchedule>>,
    private val isDarkTheme: Boolean
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // index must be within the current list or get throws.
        val course = tomorrowJxglstuList.value.get(index)
        // Each of the four fields passes through parseTimeItem separately before joining.
        val startHour = parseTimeItem(course.time.start.hour)
        val startMinute = parseTimeItem(course.time.start.minute)
        val endHour = parseTimeItem(course.time.end.hour)
        val endMinute = parseTimeItem(course.time.end.minute)

        val courseName = course.courseName
        val courseLocation = course.place
        // If parseTimeItem returned "8", "00", "9" and "40", this gives "8:00-9:40".
        val courseTime = "$startHour:$startMinute-$endHour:$endMinute"

        // Even indices get end padding unless showSingle is true; every item gets bottom padding.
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
