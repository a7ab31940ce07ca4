/*
 * Suspends and returns focusToTimeTableData()'s nested lists as is, with no filtering or
 * reordering.
 */
package com.taltato.schedule.ui.screen.home.calendar.timetable.logic

suspend fun AllToTimeTableDataUniAppTwoFocusDeferred(): List<List<TimeTableItem>> {
    return focusToTimeTableData()
}
