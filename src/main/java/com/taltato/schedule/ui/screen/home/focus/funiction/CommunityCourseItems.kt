package com.taltato.schedule.ui.screen.home.focus.funiction

import androidx.compose.runtime.Composable
import com.taltato.schedule.logic.util.sys.datetime.DateTimeManager
import com.taltato.schedule.network.api.model.response.json.community.CommunityCourseDetail

/** Today's community lesson: its state at [timeNow] picks the icon, an ended one is struck through. */
@Composable
fun CommunityTodayCourseItem(item: CommunityCourseDetail, timeNow: String) {
    val state = DateTimeManager.getTimeState(item.classTime.substringBefore("-"), item.classTime.substringAfter("-"), timeNow).first
    LessonListItem(item.name, item.classTime, item.place, state)
}

/** Tomorrow's community lesson. */
@Composable
fun CommunityTomorrowCourseItem(item: CommunityCourseDetail) {
    LessonListItem(item.name, item.classTime, item.place, null)
}
