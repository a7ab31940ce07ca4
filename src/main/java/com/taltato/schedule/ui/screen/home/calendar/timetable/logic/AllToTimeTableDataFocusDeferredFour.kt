/*
 * Suspending wrapper that returns focusToTimeTableData()'s nested TimeTableItem lists unchanged,
 * so it must be called from a coroutine.
 */
package com.taltato.schedule.ui.screen.home.calendar.timetable.logic

suspend fun AllToTimeTableDataFocusDeferredFour(): List<List<TimeTableItem>> {
    return focusToTimeTableData()
}
