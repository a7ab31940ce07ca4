/*
 * Moves the ZhiJian course table between teaching weeks 1 and 20. Each move passes a date to
 * onDateChange, then writes the week number into the shared MutableLongState.
 */
package com.taltato.schedule.ui.screen.home.calendar.zjgd

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.State
import com.taltato.schedule.logic.util.sys.datetime.DateTimeManager
import com.taltato.schedule.logic.util.sys.showToast
import com.taltato.schedule.ui.screen.home.calendar.common.TimeTableWeekSwap
import com.taltato.schedule.ui.screen.home.search.function.jxglstu.totalCourse.safelySetDate
import java.time.LocalDate

/**
 * today is fixed when the object is built, so every date below is offset from it rather than from
 * the date last shown.
 */
class ZhiJianCourseTableWeekSwap(
    private val onDateChange: (LocalDate) -> Unit,
    private val termStartDateDelegate: State<String?>,
    private val currentWeekDelegate: MutableLongState,
    private val today: LocalDate,
) : TimeTableWeekSwap {
    override fun previousWeek() {
        if (currentWeekDelegate.longValue > 1L) {
            // This is always today minus seven days, so repeated calls pass the same date while
            // the week count keeps dropping.
            val dayPrevious = today.minusDays(7L)
            onDateChange(dayPrevious)
            currentWeekDelegate.longValue = currentWeekDelegate.longValue - 1L
        }
    }

    override fun nextWeek() {
        if (currentWeekDelegate.longValue < 20L) {
            val dayNext = today.plusDays(7L)
            onDateChange(dayNext)
            currentWeekDelegate.longValue = currentWeekDelegate.longValue + 1L
        }
    }

    override fun goToWeek(week: Long) {
        // When the target is already the current week, the method returns early and shows no
        // toast.
        if (currentWeekDelegate.longValue == week) {
            return
        }
        if (week in 1L..20L) {
            // The offset counts from the current week. For example, going from week 3 to week 5
            // gives 14 days after today.
            val diff = (week - currentWeekDelegate.longValue) * 7
            val dayNew = today.plusDays(diff.toLong())
            onDateChange(dayNew)
            currentWeekDelegate.longValue = week
        }
        // The toast also shows when week is out of range, and then it names the unchanged week.
        showToast("第${currentWeekDelegate.longValue}周")
    }

    override fun backToCurrentWeek() {
        // Inside the term, the current week and today's date are restored together.
        if (DateTimeManager.currentWeek in 1L..20L) {
            currentWeekDelegate.longValue = DateTimeManager.currentWeek
            onDateChange(LocalDate.now())
        } else {
            // Outside the term: jump to its first week, if the start date is known
            val termStart = termStartDateDelegate.value ?: return
            currentWeekDelegate.longValue = 1L
            // The stored start string goes through safelySetDate to give the date passed for week
            // one.
            onDateChange(safelySetDate(termStart))
        }
    }
}
