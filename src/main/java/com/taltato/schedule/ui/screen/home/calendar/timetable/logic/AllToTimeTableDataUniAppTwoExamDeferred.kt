/*
 * Suspends and returns examToTimeTableData()'s nested lists as is, with no filtering or
 * reordering.
 */
package com.taltato.schedule.ui.screen.home.calendar.timetable.logic

suspend fun AllToTimeTableDataUniAppTwoExamDeferred(): List<List<TimeTableItem>> {
    return examToTimeTableData()
}
