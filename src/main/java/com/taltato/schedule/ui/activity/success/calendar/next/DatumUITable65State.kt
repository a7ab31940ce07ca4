package com.taltato.schedule.ui.Activity.success.calendar.next

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private object DatumUITable65State : () -> MutableState<String> {
    /**
     * Repeated calls do not return the same state; each begins empty.
     */
    override fun invoke(): MutableState<String> = mutableStateOf("")
}
