/*
 * Moves the shown week forward by one, shifting the week counter and the reference date together
 * so both stay in step.
 */
package com.taltato.schedule.ui.Activity.success.calendar.nonet

import androidx.compose.runtime.MutableState
import java.time.LocalDate

internal class SaveCourseAdvanceWeekAction(
    private val weeksState: MutableState<Long>,
    private val todayState: MutableState<LocalDate>,
) : () -> Unit {
    override fun invoke() {
        // Advance by one week, up to week 20
        if (weeksState.value < 20) {
            weeksState.value = weeksState.value + 1
            // For example, week 19 becomes 20 and the date moves seven days later, while at week
            // 20 nothing changes.
            todayState.value = todayState.value.plusDays(7)
        }
    }
}
