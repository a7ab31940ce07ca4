/*
 * Returns a new MutableState<Long> that holds GetDate.weeksBetween when that value is at most 20,
 * and newWeek when it is above 20.
 */
package com.taltato.schedule.ui.Activity.success.calendar.login

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.taltato.schedule.logic.utils.GetDate

internal object CalendarScreenWeeksState : () -> MutableState<Long> {
    override fun invoke(): MutableState<Long> =
        if (GetDate.weeksBetween > 20) mutableStateOf(value = newWeek) else mutableStateOf(value = GetDate.weeksBetween)
}
