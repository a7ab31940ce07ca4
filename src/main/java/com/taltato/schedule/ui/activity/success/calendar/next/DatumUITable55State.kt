package com.taltato.schedule.ui.Activity.success.calendar.next

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private object DatumUITable55State : () -> MutableState<String> {
    /**
     * Empty initial text; every call allocates a distinct observable holder.
     */
    override fun invoke(): MutableState<String> = mutableStateOf("")
}
