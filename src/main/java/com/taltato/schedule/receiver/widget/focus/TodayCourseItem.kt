/*
 * Renders one entry of today's course list in the focus widget as a card. It reads the course at
 * the given index from the shared list, splits its classTime into start and end, and asks
 * DateTimeManager for a time state against the shared current-time string. That state chooses both
 * the leading icon and whether the name is struck through. Tapping the card runs the
 * OpenMainWithFlagsAction callback.
 */
package com.taltato.schedule.receiver.widget.focus

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.action.actionParametersOf
import androidx.glance.action.clickable
import androidx.glance.appwidget.action.actionRunCallback
import androidx.glance.appwidget.lazy.LazyItemScope
import androidx.glance.layout.padding
import androidx.glance.text.TextDecoration
import com.taltato.schedule.R
import com.taltato.schedule.logic.util.sys.datetime.DateTimeManager
import com.taltato.schedule.network.api.model.response.json.community.CommunityCourseDetail
import com.taltato.schedule.receiver.widget.util.WidgetCardListItem

internal class TodayCourseItem(
    private val showSingle: Boolean,
    private val textSize: Float,
    private val todayCourseList: MutableState<List<CommunityCourseDetail>>,
    private val timeNow: State<String>,
    private val isDarkTheme: Boolean
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // index must lie within the current list, otherwise get throws.
        val course = todayCourseList.value.get(index)
        val courseTime = course.classTime
        // For "08:00-09:40" this yields "08:00" and "09:40"; with no hyphen, both substring calls
        // return the whole string.
        val courseStartTime = courseTime.substringBefore("-")
        val courseEndTime = courseTime.substringAfter("-")
        // Only the first element of the returned pair, the TimeState, is used.
        val timeState = DateTimeManager.getTimeState(
            courseStartTime,
            courseEndTime,
            timeNow.value
        ).first
        // Finished courses are struck through
        val courseTextColor = when (timeState) {
            DateTimeManager.TimeState.ENDED -> TextDecoration.LineThrough
            else -> TextDecoration.None
        }
        val courseName = course.name
        val courseLocation = course.place

        // When showSingle is false, even indices such as 0 and 2 get end padding and odd ones such
        // as 3 get 0.dp; every item gets bottom padding.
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
                val icon = when (timeState) {
                    DateTimeManager.TimeState.NOT_STARTED -> if (isDarkTheme) R.drawable.schedule else R.drawable.schedule_widget
                    DateTimeManager.TimeState.ONGOING -> if (isDarkTheme) R.drawable.progress_activity else R.drawable.progress_activity_widget
                    DateTimeManager.TimeState.ENDED -> if (isDarkTheme) R.drawable.check else R.drawable.check_widget
                }
                Image(
                    provider = ImageProvider(icon),
                    contentDescription = null
                )
            },
            overlineText = courseTime,
            headlineText = courseName,
            textDecoration = courseTextColor,
            supportingText = courseLocation
        )
    }
}
