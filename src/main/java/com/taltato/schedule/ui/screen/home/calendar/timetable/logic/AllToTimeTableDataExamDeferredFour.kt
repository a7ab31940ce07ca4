/*
 * Suspending wrapper that returns examToTimeTableData()'s nested TimeTableItem lists unchanged, so
 * it must be called from a coroutine.
 */
package com.taltato.schedule.ui.screen.home.calendar.timetable.logic

suspend fun AllToTimeTableDataExamDeferredFour(): List<List<TimeTableItem>> {
    return examToTimeTableData()
}
