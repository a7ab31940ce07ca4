package com.taltato.schedule.ui.Activity.success.calendar.next

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private object DatumUITable45State : () -> MutableState<String> {
    /**
     * Starts as an empty string; each call yields an independent state holder.
     */
    override fun invoke(): MutableState<String> = mutableStateOf("")
}
