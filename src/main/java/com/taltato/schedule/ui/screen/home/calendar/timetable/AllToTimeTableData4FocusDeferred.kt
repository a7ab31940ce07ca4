/*
 * Suspend callable that returns focusToTimeTableData() unchanged, with the same body as
 * AllToTimeTableData2FocusDeferred.
 */
package com.taltato.schedule.ui.screen.home.calendar.timetable

class AllToTimeTableData4FocusDeferred {
    suspend operator fun invoke(): List<List<TimeTableItem>> {
        return focusToTimeTableData()
    }
}
