/*
 * Draws search results as a week grid with one column per weekday. Every lesson is flattened into
 * (lesson, meeting) pairs. Each column then shows its day's meetings ordered by start period. If
 * any meeting falls on a weekend, the caller is asked once to show all seven days.
 */
package com.taltato.schedule.ui.screen.home.calendar.jxglstu

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.taltato.schedule.network.api.model.response.json.jxglstu.lesson.JxglstuLesson
import com.taltato.schedule.ui.component.container.CustomCard
import com.taltato.schedule.ui.screen.home.search.function.jxglstu.totalCourse.weeksText

/**
 * Index 0 is Monday; column day reads weekdayNames[day - 1].
 */
private val weekdayNames = listOf("周一", "周二", "周三", "周四", "周五", "周六", "周日")

/**
 * The week table of lessons found: a column a weekday (the weekend's only with [showAll]), each
 * meeting in its column by period with its course, room, periods and weeks. A meeting on the
 * weekend asks [onForceUpdate] to show all days.
 */
@Composable
fun JxglstuCourseTableSearch(
    showAll: Boolean,
    innerPadding: PaddingValues,
    courses: List<JxglstuLesson>,
    onForceUpdate: (Boolean) -> Unit
) {
    // One pair per meeting, so a lesson that meets twice a week appears in two places.
    val meetings = courses.flatMap { lesson -> lesson.schedules.map { lesson to it } }
    // A weekday above 5 is Saturday or Sunday.
    val weekend = meetings.any { it.second.weekday > 5 }
    // Keyed on the flag, so the request fires once when weekend meetings appear rather than on
    // every recomposition; it is never called with false.
    LaunchedEffect(weekend) { if (weekend) onForceUpdate(true) }
    Row(Modifier.fillMaxWidth().padding(innerPadding).verticalScroll(rememberScrollState())) {
        // Five or seven columns of equal weight, depending on showAll.
        for (day in 1..(if (showAll) 7 else 5)) Column(Modifier.weight(1f).padding(2.dp)) {
            Text(weekdayNames[day - 1], Modifier.fillMaxWidth(), textAlign = TextAlign.Center)
            // Meetings on days not drawn are skipped, and earlier start periods sit higher in the
            // column.
            meetings.filter { it.second.weekday == day }.sortedBy { it.second.startUnit }.forEach { (lesson, s) ->
                CustomCard(color = MaterialTheme.colorScheme.primaryContainer) {
                    Column(Modifier.padding(4.dp)) {
                        Text(lesson.course.nameZh, style = MaterialTheme.typography.labelMedium)
                        Text("${s.startUnit}-${s.endUnit}节", style = MaterialTheme.typography.labelSmall)
                        // A meeting without a room shows a blank line.
                        Text(s.room ?: "", style = MaterialTheme.typography.labelSmall)
                        // weeksText formats the meeting's week list before the 周 suffix.
                        Text(weeksText(s.weeks) + "周", style = MaterialTheme.typography.labelSmall)
                    }
                }
            }
        }
    }
}
