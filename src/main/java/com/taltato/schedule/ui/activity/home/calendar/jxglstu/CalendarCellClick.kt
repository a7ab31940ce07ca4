/*
 * Forwards a timetable cell tap to CalendarCellActions.cellClick, passing along the exam list,
 * dates, cell index, text list and seven state holders it was built with.
 */
package com.taltato.schedule.ui.activity.home.calendar.jxglstu

import androidx.compose.runtime.MutableState
import com.taltato.schedule.ui.activity.home.calendar.ExamToCalanderBean

// Cell tap handler delegating to the action helper given the captured calendar state
class CalendarCellClick(
    private val examList: List<ExamToCalanderBean>,
    private val showAll: Boolean,
    private val dateList: MutableList<String>,
    private val cell: Int,
    private val texts: MutableList<String>,
    private val state0: MutableState<String>,
    private val state1: MutableState<Boolean>,
    private val state2: MutableState<Boolean>,
    private val state3: MutableState<String>,
    private val state4: MutableState<Boolean>,
    private val state5: MutableState<MutableList<String>>,
    private val state6: MutableState<Boolean>
) : () -> Unit {
    /**
     * Implementing () -> Unit lets an instance stand in wherever a click lambda is expected. The
     * MutableState holders are passed as the same objects, so any writes cellClick makes land in
     * the caller's state.
     */
    override fun invoke() {
        CalendarCellActions.cellClick(
            examList = examList,
            showAll = showAll,
            dateList = dateList,
            cell = cell,
            texts = texts,
            state0 = state0,
            state1 = state1,
            state2 = state2,
            state3 = state3,
            state4 = state4,
            state5 = state5,
            state6 = state6
        )
    }
}
