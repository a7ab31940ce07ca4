/*
 * Suspend callable that passes friendStudentId to communityToTimeTableData and returns its nested
 * item lists.
 */
package com.taltato.schedule.ui.screen.home.calendar.timetable

class AllToTimeTableData2JxglstuDeferred (val friendStudentId: String) {
    suspend operator fun invoke(): List<List<TimeTableItem>> {
        return communityToTimeTableData(friendStudentId)
    }
}
