/*
 * Fills one timetable cell. The cell index is mapped to a weekday column and a time-slot row, and
 * a three-line entry is appended for each exam on that date whose start hour falls in the row's
 * window. The cell then shows the single entry, a conflict summary, or nothing. The texts list
 * belongs to the caller and is mutated here.
 */
package com.taltato.schedule.ui.activity.home.calendar.jxglstu

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.taltato.schedule.ui.activity.home.calendar.ExamToCalanderBean

// Builds the per-cell text (matching available exams to this time-slot) and draws it as a column
class CalendarCellColumn(
    private val examList: List<ExamToCalanderBean>,
    private val showAll: Boolean,
    private val cell: Int,
    private val dateList: MutableList<String>,
    private val texts: MutableList<String>
) {
    @Composable
    fun Content() {
        // With no exams, texts is rendered exactly as it was passed in.
        if (examList.isNotEmpty()) {
            // The grid is row-major, with 7 columns when showAll is set and 5 otherwise. Cell 12
            // gives column 5, row 1 with 7 columns, and column 2, row 2 with 5 columns.
            val currentDayOfWeek = if (showAll) {
                cell % 7
            } else {
                cell % 5
            }
            var cellType = cell / if (showAll) {
                7
            } else {
                5
            }
            // The column index selects the date, so dateList needs at least as many entries as
            // there are columns.
            val currentDate = dateList[currentDayOfWeek]

            for (exam in examList) {
                if (currentDate == exam.day) {
                    val matchingText = exam.startTime
                    // The hour is the text before the first colon, so "14:30" gives 14 and lands
                    // in row 2. A missing or non-numeric start time becomes 99, which can only
                    // match the evening row.
                    val timeHour = matchingText?.substringBefore(":")?.toIntOrNull() ?: 99
                    // Rows 0 to 4 cover hours 7–9, 10–12, 14–15, 16–17 and 18 or later. An exam
                    // starting at 13 or before 7 matches no row and is not shown.
                    when {
                        timeHour in 7..9 && cellType == 0 -> {
                            // Entries accumulate in the caller-supplied list, which is never
                            // cleared here.
                            texts.add(exam.startTime + "\n" + exam.course + "\n" + exam.place)
                        }
                        timeHour in 10..12 && cellType == 1 -> {
                            texts.add(exam.startTime + "\n" + exam.course + "\n" + exam.place)
                        }
                        timeHour in 14..15 && cellType == 2 -> {
                            texts.add(exam.startTime + "\n" + exam.course + "\n" + exam.place)
                        }
                        timeHour in 16..17 && cellType == 3 -> {
                            texts.add(exam.startTime + "\n" + exam.course + "\n" + exam.place)
                        }
                        timeHour >= 18 && cellType == 4 -> {
                            texts.add(exam.startTime + "\n" + exam.course + "\n" + exam.place)
                        }
                    }
                }
            }
        }

        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // A single entry is shown whole. With two or more, the cell shows the first entry's
            // start time, the count, and a note that that many classes conflict and a tap shows
            // them.
            Text(
                text = if (texts.size == 1) {
                    texts[0]
                } else if (texts.size > 1) {
                    texts[0].substringBefore("\n") + "\n" + texts.size.toString() + "节课冲突\n点击查看"
                } else {
                    ""
                },
                fontSize = if (showAll) {
                    // The smaller font is used when seven columns share the width.
                    12
                } else {
                    14
                }.sp,
                textAlign = TextAlign.Center
            )
        }
    }
}
