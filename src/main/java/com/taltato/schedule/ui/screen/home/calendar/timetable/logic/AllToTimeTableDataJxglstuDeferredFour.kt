/*
 * Suspending wrapper that returns jxglstuToTimeTableData()'s nested TimeTableItem lists unchanged,
 * so it must be called from a coroutine.
 */
package com.taltato.schedule.ui.screen.home.calendar.timetable.logic

suspend fun AllToTimeTableDataJxglstuDeferredFour(): List<List<TimeTableItem>> {
    return jxglstuToTimeTableData()
}
