package com.taltato.schedule.ui.Activity.success.calendar.next

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private object DatumUITable63State : () -> MutableState<String> {
    /**
     * State is not shared: each invoke returns its own empty holder.
     */
    override fun invoke(): MutableState<String> = mutableStateOf("")
}
