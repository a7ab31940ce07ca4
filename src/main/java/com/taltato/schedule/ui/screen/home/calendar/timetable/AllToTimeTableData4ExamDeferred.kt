/*
 * Suspend callable that returns examToTimeTableData(context) unchanged, with the same body as
 * AllToTimeTableData2ExamDeferred.
 */
package com.taltato.schedule.ui.screen.home.calendar.timetable

import android.content.Context

class AllToTimeTableData4ExamDeferred(val context: Context) {
    suspend operator fun invoke(): List<List<TimeTableItem>> {
        return examToTimeTableData(context)
    }
}
