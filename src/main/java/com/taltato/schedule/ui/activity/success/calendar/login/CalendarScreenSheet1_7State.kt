/*
 * Each call returns a new, independent MutableState<String> that starts as an empty string.
 */
package com.taltato.schedule.ui.Activity.success.calendar.login

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object CalendarScreenSheet1_7State : () -> MutableState<String> {
    override fun invoke(): MutableState<String> = mutableStateOf(value = "")
}
