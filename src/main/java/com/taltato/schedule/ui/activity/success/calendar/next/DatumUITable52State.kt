package com.taltato.schedule.ui.Activity.success.calendar.next

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private object DatumUITable52State : () -> MutableState<String> {
    /**
     * Returns a new empty state each time rather than one shared instance.
     */
    override fun invoke(): MutableState<String> = mutableStateOf("")
}
