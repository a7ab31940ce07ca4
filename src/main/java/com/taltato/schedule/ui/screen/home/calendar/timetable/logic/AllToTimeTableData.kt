package com.taltato.schedule.ui.screen.home.calendar.timetable.logic

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/** The combined timetable has weeks 1 to 20; index 0 holds week 1. */
const val TIME_TABLE_WEEKS = 20

/** Week by week, the lessons of one source and the entries of the others, in the order given. */
fun mergeTimeTableData(vararg sources: List<List<TimeTableItem>>): List<List<TimeTableItem>> =
    List(TIME_TABLE_WEEKS) { week -> sources.flatMap { it.getOrElse(week) { emptyList() } } }

/** The community's lessons ([friendStudentId] empty: the student's own), custom events and exams. */
suspend fun allToTimeTableData(friendStudentId: String): List<List<TimeTableItem>> = coroutineScope {
    val jxglstuDeferred = async { AllToTimeTableDataJxglstuDeferredTwo(friendStudentId) }
    val focusDeferred = async { AllToTimeTableDataFocusDeferredTwo() }
    val examDeferred = async { AllToTimeTableDataExamDeferredTwo() }
    mergeTimeTableData(jxglstuDeferred.await(), focusDeferred.await(), examDeferred.await())
}

/** The teaching system's lessons, custom events and exams. */
suspend fun allToTimeTableData(): List<List<TimeTableItem>> = coroutineScope {
    val jxglstuDeferred = async { AllToTimeTableDataJxglstuDeferredFour() }
    val focusDeferred = async { AllToTimeTableDataFocusDeferredFour() }
    val examDeferred = async { AllToTimeTableDataExamDeferredFour() }
    mergeTimeTableData(jxglstuDeferred.await(), focusDeferred.await(), examDeferred.await())
}

/** The uni-app's lessons, custom events and exams. */
suspend fun allToTimeTableDataUniApp(): List<List<TimeTableItem>> = coroutineScope {
    val jxglstuDeferred = async { AllToTimeTableDataUniAppTwoJxglstuDeferred() }
    val focusDeferred = async { AllToTimeTableDataUniAppTwoFocusDeferred() }
    val examDeferred = async { AllToTimeTableDataUniAppTwoExamDeferred() }
    mergeTimeTableData(jxglstuDeferred.await(), focusDeferred.await(), examDeferred.await())
}
