/*
 * Draws one timetable cell as a fixed-height card and turns taps on it into bottom-sheet requests.
 * The cell's course strings come from tableAll when showAll is set, otherwise from table, looked
 * up by grid index. A tap on one entry opens the single-course sheet with its parsed name. A tap
 * on several entries stores the weekday, the current week and the entries, then opens the
 * multi-course sheet. It reports back only by writing the MutableState holders it receives.
 */
package com.taltato.schedule.ui.activity.home.calendar.jxglstu

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.taltato.schedule.ui.activity.home.calendar.ExamToCalanderBean
import com.taltato.schedule.ui.activity.home.calendar.next.parseCourseName

@Composable
operator fun LazyGridItemScope.invoke(
    index: Int,
    showAll: Boolean,
    tableAll: List<SnapshotStateList<String>>,
    table: List<SnapshotStateList<String>>,
    bianhuaweeks: MutableState<Long>,
    courseName: MutableState<String>,
    showBottomSheetTotalCourse: MutableState<Boolean>,
    multiWeekday: MutableState<Int>,
    multiWeek: MutableState<Int>,
    courses: MutableState<List<String>>,
    showBottomSheetMultiCourse: MutableState<Boolean>,
    examList: List<ExamToCalanderBean>,
    dateList: List<String>
) {
    // Copied into a plain list, so the card content and the tap handler both see the cell's
    // entries as they were at this composition.
    val list = (if (showAll) tableAll else table).get(index).toMutableList()
    Card(
        modifier = Modifier
            .height(125.dp)
            .padding(if (showAll) 1.dp else 2.dp)
            .clickable(
                onClick = remember(
                    list,
                    showAll,
                    tableAll,
                    index,
                    table,
                    bianhuaweeks
                ) {
                    {
                        // With one entry, the tap reads that cell's first string again; if
                        // parseCourseName returns null, no sheet opens.
                        if (list.size == 1) {
                            parseCourseName(
                                (if (showAll) tableAll else table).get(index)[0]
                            )?.let {
                                courseName.value = it
                                showBottomSheetTotalCourse.value = true
                            }
                        } else if (list.size > 1) {
                            // Weekday comes from the cell index: with showAll, index 5 gives 6 and
                            // index 6 gives (6+1)%7 = 0; without it, index 7 gives 7%5+1 = 3.
                            multiWeekday.value = if (showAll) (index + 1) % 7 else index % 5 + 1
                            multiWeek.value = bianhuaweeks.value.toInt()
                            courses.value = list
                            showBottomSheetMultiCourse.value = true
                        }
                    }
                }
            ),
        shape = MaterialTheme.shapes.extraSmall,
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.surfaceContainerHigh
        ),
    ) {
        CalendarCourseCardContent(
            examList = examList,
            showAll = showAll,
            index = index,
            dateList = dateList,
            list = list
        )
    }
}
