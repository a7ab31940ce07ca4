package com.taltato.schedule.ui.screen.home.focus.funiction

import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextDecoration
import com.taltato.schedule.R
import com.taltato.schedule.logic.util.sys.JxglstuCourseSchedule
import com.taltato.schedule.logic.util.sys.datetime.DateTimeManager

/** "08:00-09:40" from the lesson's start and end. */
private fun JxglstuCourseSchedule.timeText() =
    parseTimeItem(time.start.hour) + ":" + parseTimeItem(time.start.minute) + "-" +
        parseTimeItem(time.end.hour) + ":" + parseTimeItem(time.end.minute)

/**
 * Today's lesson at [index]: its state at [timeNow] picks the icon, an ended one is struck through
 * and, unless [showOverdue], not shown.
 */
@Composable
fun JxglstuTodayCourseItem(index: Int, item: JxglstuCourseSchedule, showOverdue: Boolean, timeNow: String) {
    val time = item.timeText()
    val state = DateTimeManager.getTimeState(time.substringBefore("-"), time.substringAfter("-"), timeNow).first
    if (state == DateTimeManager.TimeState.ENDED && !showOverdue) return
    LessonListItem(item.courseName, time, item.place, state)
}

/** Tomorrow's lesson at [index]. */
@Composable
fun JxglstuTomorrowCourseItem(index: Int, item: JxglstuCourseSchedule) {
    LessonListItem(item.courseName, item.timeText(), item.place, null)
}

/**
 * One lesson of the focus lists: its [state] (today's lessons) picks the icon and strikes an ended
 * one through; tomorrow's lessons, with no state, take the schedule icon.
 */
@Composable
internal fun LessonListItem(name: String, time: String, place: String?, state: DateTimeManager.TimeState?) {
    ListItem(
        headlineContent = {
            Text(name, textDecoration = if (state == DateTimeManager.TimeState.ENDED) TextDecoration.LineThrough else null)
        },
        overlineContent = { Text(time) },
        supportingContent = place?.let { { Text(it) } },
        leadingContent = state?.let {
            {
                Icon(
                    painterResource(
                        when (it) {
                            DateTimeManager.TimeState.NOT_STARTED -> R.drawable.schedule
                            DateTimeManager.TimeState.ONGOING -> R.drawable.progress_activity
                            DateTimeManager.TimeState.ENDED -> R.drawable.check
                        }
                    ), ""
                )
            }
        } ?: scheduleIcon
    )
}
