/*
 * Returns the view to the current week by resetting the week counter from GetDate.benweeks and the
 * reference date to today.
 */
package com.taltato.schedule.ui.Activity.success.calendar.nonet

import androidx.compose.runtime.MutableState
import com.taltato.schedule.logic.utils.GetDate
import java.time.LocalDate

internal class SaveCourseWeeksResetAction(
    private val weeksState: MutableState<Long>,
    private val todayState: MutableState<LocalDate>,
) : () -> Unit {
    override fun invoke() {
        weeksState.value = GetDate.benweeks
        todayState.value = LocalDate.now()
    }
}
