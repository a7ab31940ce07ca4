/*
 * Moves a classroom timetable between weeks 1 and 20 by keeping a week number and a reference date
 * in step, shifting the date seven days for each week moved. The caller owns the Compose states,
 * so anything observing them redraws after a move. Returning to the current week resets both from
 * the clock or the term start.
 */
package com.taltato.schedule.ui.screen.home.search.function.school.classroom

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.taltato.schedule.logic.util.sys.showToast
import com.taltato.schedule.logic.util.sys.datetime.DateTimeManager
import com.taltato.schedule.ui.screen.home.calendar.common.TimeTableWeekSwap

import java.time.LocalDate

/**
 * 教室课程表周次切换逻辑实现
 * 实现教室课程表按周切换的功能
 */
class ClassroomWeekSwap(
    private val currentWeekState: MutableLongState,
    private val termStartDateState: State<String>,
    private val todayState: MutableState<LocalDate>,
) : TimeTableWeekSwap {

    /**
     * 切换到上一周
     * 如果当前周大于1，则将周数减1，并更新当前日期
     */
    override fun previousWeek() {
        if (currentWeekState.longValue > 1) {
            // Date and counter change together so they stay aligned; week 3 becomes week 2 with
            // the date seven days earlier.
            todayState.value = todayState.value.minusDays(7)
            currentWeekState.longValue--
        }
    }

    /**
     * 切换到指定周
     * 会检查周数范围是否有效（1-20周），并计算周数差，更新相应的日期
     * 
     * @param week 目标周数
     */
    override fun goToWeek(week: Long) {
        if (currentWeekState.longValue == week) return
        if (week in 1..20) {
            // Example: from week 5 to week 2 the delta is -3, so the date moves back 21 days.
            val weekDelta = (week - currentWeekState.longValue)
            todayState.value = todayState.value.plusDays(weekDelta * 7)
            currentWeekState.longValue = week
        }
        // The toast reports the week actually in effect, so an out-of-range request shows the
        // unchanged week.
        showToast("第${currentWeekState.longValue}周")
    }

    /**
     * 切换到下一周
     * 如果当前周小于20，则将周数加1，并更新当前日期
     */
    override fun nextWeek() {
        if (currentWeekState.longValue < 20) {
            todayState.value = todayState.value.plusDays(7)
            currentWeekState.longValue++
        }
    }

    /**
     * 返回当前周
     * 获取当前时间对应的周数，如果超出范围则设为第一周
     * 更新当前日期为今天或学期开始日期
     */
    override fun backToCurrentWeek() {
        // 1..<21 is the same 1 to 20 range the other moves keep; outside it the view falls back to
        // week 1.
        if (DateTimeManager.currentWeek in 1..<21) {
            currentWeekState.longValue = DateTimeManager.currentWeek
            todayState.value = LocalDate.now()
        } else {
            currentWeekState.longValue = 1
            // LocalDate.parse throws if the stored term start text does not match this formatter.
            todayState.value =
                LocalDate.parse(termStartDateState.value, DateTimeManager.formatter_YYYY_MM_DD)
        }
    }

}
