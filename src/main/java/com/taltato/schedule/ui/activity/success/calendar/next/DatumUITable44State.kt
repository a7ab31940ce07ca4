package com.taltato.schedule.ui.Activity.success.calendar.next

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private object DatumUITable44State : () -> MutableState<String> {
    /**
     * Every invoke builds a new state, so values never carry between calls.
     */
    override fun invoke(): MutableState<String> = mutableStateOf("")
}
