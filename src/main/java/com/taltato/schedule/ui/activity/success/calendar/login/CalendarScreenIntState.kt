/*
 * Each call creates a new, separate MutableState<Int> that starts at zero.
 */
package com.taltato.schedule.ui.Activity.success.calendar.login

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object CalendarScreenIntState : () -> MutableState<Int> {
    override fun invoke() = mutableStateOf(value = 0)
}
