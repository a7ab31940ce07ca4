/*
 * Every invocation builds a fresh MutableState<String> whose starting value is an empty string.
 */
package com.taltato.schedule.ui.Activity.success.calendar.login

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object CalendarScreenSheet1_4State : () -> MutableState<String> {
    override fun invoke(): MutableState<String> = mutableStateOf(value = "")
}
