/*
 * Suspends and returns focusToTimeTableData()'s result as is, with no filtering or reordering.
 */
package com.taltato.schedule.ui.screen.home.calendar.timetable.logic

suspend fun AllToTimeTableDataFocusDeferredTwo(): List<List<TimeTableItem>> {
    return focusToTimeTableData()
}
