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
    ListItem(
        headlineContent = {
            Text(item.courseName, textDecoration = if (state == DateTimeManager.TimeState.ENDED) TextDecoration.LineThrough else null)
        },
        overlineContent = { Text(time) },
        supportingContent = item.place?.let { { Text(it) } },
        leadingContent = {
            Icon(
                painterResource(
                    when (state) {
                        DateTimeManager.TimeState.NOT_STARTED -> R.drawable.schedule
                        DateTimeManager.TimeState.ONGOING -> R.drawable.progress_activity
                        DateTimeManager.TimeState.ENDED -> R.drawable.check
                    }
                ), ""
            )
        }
    )
}

/** Tomorrow's lesson at [index]. */
@Composable
fun JxglstuTomorrowCourseItem(index: Int, item: JxglstuCourseSchedule) {
    ListItem(
        headlineContent = { Text(item.courseName) },
        overlineContent = { Text(item.timeText()) },
        supportingContent = item.place?.let { { Text(it) } },
        leadingContent = scheduleIcon
    )
}
