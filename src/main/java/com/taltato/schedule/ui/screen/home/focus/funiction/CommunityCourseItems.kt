package com.taltato.schedule.ui.screen.home.focus.funiction

import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextDecoration
import com.taltato.schedule.R
import com.taltato.schedule.logic.util.sys.datetime.DateTimeManager
import com.taltato.schedule.network.api.model.response.json.community.CommunityCourseDetail

/** Today's community lesson: its state at [timeNow] picks the icon, an ended one is struck through. */
@Composable
fun CommunityTodayCourseItem(item: CommunityCourseDetail, timeNow: String) {
    val state = DateTimeManager.getTimeState(item.classTime.substringBefore("-"), item.classTime.substringAfter("-"), timeNow).first
    ListItem(
        headlineContent = {
            Text(item.name, textDecoration = if (state == DateTimeManager.TimeState.ENDED) TextDecoration.LineThrough else null)
        },
        overlineContent = { Text(item.classTime) },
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

/** Tomorrow's community lesson. */
@Composable
fun CommunityTomorrowCourseItem(item: CommunityCourseDetail) {
    ListItem(
        headlineContent = { Text(item.name) },
        overlineContent = { Text(item.classTime) },
        supportingContent = item.place?.let { { Text(it) } },
        leadingContent = scheduleIcon
    )
}
