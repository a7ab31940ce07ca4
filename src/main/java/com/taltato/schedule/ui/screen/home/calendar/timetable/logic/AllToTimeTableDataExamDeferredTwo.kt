/*
 * Suspends and returns examToTimeTableData()'s result as is, with no filtering or reordering.
 */
package com.taltato.schedule.ui.screen.home.calendar.timetable.logic

suspend fun AllToTimeTableDataExamDeferredTwo(): List<List<TimeTableItem>> {
    return examToTimeTableData()
}
