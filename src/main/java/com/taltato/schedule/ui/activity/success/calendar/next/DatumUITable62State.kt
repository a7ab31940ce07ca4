package com.taltato.schedule.ui.Activity.success.calendar.next

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private object DatumUITable62State : () -> MutableState<String> {
    /**
     * Every call yields a separate holder initialised to the empty string.
     */
    override fun invoke(): MutableState<String> = mutableStateOf("")
}
