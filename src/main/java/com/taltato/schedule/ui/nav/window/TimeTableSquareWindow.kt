/*
 * Builds a floating window from a list of timetable entries. The title and the key are derived
 * from the list. The body lists the entries in a LazyColumn, each with a type label, its name and
 * a line of time, place and teacher. Tapping a row first pops the window from the floating
 * controller, then pushes a destination chosen by the entry's type onto the nav controller. Both
 * controllers come from composition locals.
 */
package com.taltato.schedule.ui.nav.window

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.taltato.schedule.ui.nav.destination.AddEventDestination
import com.taltato.schedule.ui.nav.destination.CourseDetailApiDestination
import com.taltato.schedule.ui.nav.destination.ExamDestination
import com.taltato.schedule.ui.screen.home.calendar.jxglstu.CourseDetailOrigin
import com.taltato.schedule.ui.screen.home.calendar.timetable.logic.TimeTableItem
import com.taltato.schedule.ui.screen.home.calendar.timetable.logic.TimeTableType
import com.talvevo.common.ui.model.text.PlainText
import com.talvevo.common.ui.style.APP_HORIZONTAL_DP
import com.talvevo.common.ui.util.text
import com.talvevo.floating.model.Window
import com.talvevo.floating.util.LocalFloatingController
import com.talvevo.navigation.util.localNavController

/**
 * What a timetable square holds, one row per entry (several when they overlap); a row opens the
 * entry's page, as its square would: the event, the course's detail or the exams.
 */
data class TimeTableSquareWindow(val times: List<TimeTableItem>) : Window() {
    /**
     * Built from the list's hashCode, so two windows with equal lists of entries get the same key.
     */
    override val key = "time_table_square_${times.hashCode()}"
    /**
     * More than one entry gives a conflict title with the count, so 3 entries give "冲突3项". One
     * entry gives its name. An empty list or a null name gives an empty title.
     */
    override val title: PlainText = text(if (times.size > 1) "冲突${times.size}项" else times.firstOrNull()?.name ?: "")

    @Composable
    override fun BoxScope.Content() {
        val controller = LocalFloatingController.current
        val navController = localNavController.current
        Surface(
            modifier = Modifier.align(Alignment.Center).padding(APP_HORIZONTAL_DP),
            shape = MaterialTheme.shapes.large,
            color = MaterialTheme.colorScheme.surface
        ) {
            LazyColumn {
                // The first row repeats the window's title above the entries.
                item { ListItem(headlineContent = { Text(title.asString()) }) }
                items(times.size) { index ->
                    val item = times[index]
                    ListItem(
                        modifier = Modifier.clickable {
                            // The window is popped before the push, so it does not stay over the
                            // new page.
                            controller.pop()
                            // Derived from CourseDetailOrigin.CALENDAR_JXGLSTU.t and the entry's
                            // own hash, so the same entry yields the same id. The course and exam
                            // pages take this id, while the event page gets the entry's eventId
                            // instead.
                            val id = CourseDetailOrigin.CALENDAR_JXGLSTU.t + item.hashCode()
                            navController.push(when (item.type) {
                                TimeTableType.FOCUS -> AddEventDestination(id = item.detail.eventId, origin = CourseDetailOrigin.CALENDAR_JXGLSTU.t)
                                TimeTableType.COURSE -> CourseDetailApiDestination(courseName = item.name, courseDetailId = id, courseCode = item.detail.code, place = item.place)
                                TimeTableType.EXAM -> ExamDestination(id)
                            })
                        },
                        overlineContent = {
                            Text(when (item.type) {
                                TimeTableType.COURSE -> "课程"
                                TimeTableType.FOCUS -> "日程"
                                TimeTableType.EXAM -> "考试"
                            })
                        },
                        headlineContent = { Text(item.name) },
                        supportingContent = {
                            Text(listOfNotNull("${item.startTime}-${item.endTime}", item.place, item.teacher).joinToString(" | "))
                        }
                    )
                }
                // The close button pops the window without navigating anywhere.
                item { TextButton(onClick = { controller.pop() }, Modifier.padding(APP_HORIZONTAL_DP)) { Text("关闭") } }
            }
        }
    }
}
