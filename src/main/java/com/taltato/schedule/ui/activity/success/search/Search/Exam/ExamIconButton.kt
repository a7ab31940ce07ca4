/*
 * Shows a tonal icon button for one exam that, when tapped, passes the exam's date, start and end
 * times, course and place to ExamIconClick.
 */
package com.taltato.schedule.ui.Activity.success.search.Search.Exam

import androidx.compose.material3.FilledTonalIconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
fun ExamIconButton(
    year:String,
    month:String,
    day:String,
    startTimeHour:String,
    startTimeMinute:String,
    endTimeHour:String,
    endTimeMinute:String,
    course:String,
    place:String,
){
    // The click lambda is remembered, keyed on all nine values, so it is rebuilt only when one
    // changes. ExamIconClick takes course second, right after year, not in this function's
    // parameter order. The container uses the theme's error color at 10% alpha.
    FilledTonalIconButton(
        onClick = remember(
            year,
            month,
            day,
            startTimeHour,
            startTimeMinute,
            endTimeHour,
            endTimeMinute,
            course,
            place,
        ){ { ExamIconClick(year,course,month,day,startTimeHour,startTimeMinute,endTimeHour,endTimeMinute,place) } },
        colors = IconButtonDefaults.filledTonalIconButtonColors(
            containerColor = MaterialTheme.colorScheme.error.copy(alpha = 0.1f)
        ),
        content = {examIconContent10()}
    )

}
