/*
 * Lays out one community lesson as two card rows, plus the headline and icon used by the row that
 * opens its detail page.
 */
package com.taltato.schedule.ui.screen.home.calendar.communtiy

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.taltato.schedule.R
import com.taltato.schedule.network.api.model.response.json.community.CommunityCourseDetail
import com.taltato.schedule.ui.component.container.CardListItem

/**
 * Index 0 is Monday, so weekday 1..7 reads weekdayNames[weekday - 1].
 */
private val weekdayNames = listOf("周一", "周二", "周三", "周四", "周五", "周六", "周日")

/** A community lesson: name, teacher, place, weekday and time, and its weeks. */
@Composable
fun DetailInfoCardContent(detail: CommunityCourseDetail) {
    Column {
        // A weekday outside 1..7 leaves the day name blank through getOrElse; a null teacher or
        // place is dropped before the " | " join.
        CardListItem(
            headlineContent = { Text(detail.name) },
            supportingContent = { Text(listOfNotNull(detail.teacher, detail.place).joinToString(" | ")) },
            overlineContent = { Text("${weekdayNames.getOrElse(detail.weekday - 1) { "" }} ${detail.classTime}") },
            leadingContent = { Icon(painterResource(R.drawable.schedule), null) }
        )
        // Weeks are listed one by one, e.g. [1, 2, 3] gives "第1,2,3周".
        CardListItem(headlineContent = { Text("第${detail.weeks.joinToString(",")}周") })
    }
}

/** The row that opens a course's detail page. */
@Composable
fun CourseDetailEntryHeadline() = Text("课程详情")

/**
 * Icon that goes with CourseDetailEntryHeadline on the same entry row.
 */
@Composable
fun CourseDetailEntryIcon() = Icon(painterResource(R.drawable.calendar), null)
