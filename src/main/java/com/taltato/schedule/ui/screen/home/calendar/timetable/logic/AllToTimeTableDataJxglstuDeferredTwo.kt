/*
 * Passes friendStudentId straight to communityToTimeTableData and returns its nested TimeTableItem
 * lists unchanged.
 */
package com.taltato.schedule.ui.screen.home.calendar.timetable.logic

suspend fun AllToTimeTableDataJxglstuDeferredTwo(friendStudentId: String): List<List<TimeTableItem>> {
    return communityToTimeTableData(friendStudentId)
}
