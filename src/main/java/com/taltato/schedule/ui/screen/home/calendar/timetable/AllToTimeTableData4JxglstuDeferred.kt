/*
 * Suspend callable that passes the held Context to jxglstuToTimeTableData and returns its nested
 * item lists unchanged.
 */
package com.taltato.schedule.ui.screen.home.calendar.timetable

import android.content.Context

class AllToTimeTableData4JxglstuDeferred(val context: Context) {
    suspend operator fun invoke(): List<List<TimeTableItem>> {
        return jxglstuToTimeTableData(context)
    }
}
