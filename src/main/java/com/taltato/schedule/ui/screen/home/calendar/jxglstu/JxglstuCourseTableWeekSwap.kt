/*
 * Moves a timetable between weeks 1 and 20, keeping the week number in a shared Compose
 * MutableLongState and reporting each move as a new date through onDateChange. Target dates are
 * whole-week offsets from the fixed today value. Returning to the current week uses
 * DateTimeManager.currentWeek when it lies in range, otherwise the term start.
 */
package com.taltato.schedule.ui.screen.home.calendar.jxglstu

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue

import com.taltato.schedule.logic.util.sys.showToast
import com.taltato.schedule.logic.util.sys.datetime.DateTimeManager
import com.taltato.schedule.ui.screen.home.calendar.common.TimeTableWeekSwap
import com.taltato.schedule.ui.screen.home.search.function.jxglstu.totalCourse.safelySetDate

import java.time.LocalDate

class JxglstuCourseTableWeekSwap(
    private val onDateChange: (LocalDate) -> Unit,
    private val termStartDateDelegate: State<String?>,
    private val currentWeekDelegate: MutableLongState,
    private val today: LocalDate
) : TimeTableWeekSwap {
    override fun backToCurrentWeek() {
        if (DateTimeManager.currentWeek in 1..20) {
            currentWeek = DateTimeManager.currentWeek
            onDateChange(LocalDate.now())
        } else {
            // Outside the term: fall back to the first week, if the term start is known
            val termStartDate = termStartDate ?: return
            currentWeek = 1
            onDateChange(safelySetDate(termStartDate))
        }
    }

    override fun goToWeek(i: Long) {
        if (currentWeek == i) return
        if(i in 1..20) {
            // The offset uses the old week, so it must run before currentWeek is reassigned; from
            // week 3 to week 5 this gives today plus 14 days.
            onDateChange(today.plusDays((i - currentWeek) * 7))
            currentWeek = i
        }
        // An out-of-range i leaves the week unchanged, and the toast shows that unchanged week.
        showToast("第${currentWeek}周")
    }

    override fun nextWeek() {
        if (currentWeek < 20) {
            onDateChange(today.plusDays(7))
            currentWeek++
        }
    }

    override fun previousWeek() {
        if (currentWeek > 1) {
            onDateChange(today.minusDays(7))
            currentWeek--
        }
    }

    /**
     * Reads and writes go through the shared state, so Compose observers see each change.
     */
    private var currentWeek by currentWeekDelegate
    private val termStartDate by termStartDateDelegate
}
