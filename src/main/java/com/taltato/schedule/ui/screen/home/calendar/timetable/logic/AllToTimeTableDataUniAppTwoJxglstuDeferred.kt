/*
 * Suspending wrapper that returns uniAppToTimeTableData()'s nested TimeTableItem lists unchanged,
 * so it must be called from a coroutine.
 */
package com.taltato.schedule.ui.screen.home.calendar.timetable.logic

suspend fun AllToTimeTableDataUniAppTwoJxglstuDeferred(): List<List<TimeTableItem>> {
    return uniAppToTimeTableData()
}
