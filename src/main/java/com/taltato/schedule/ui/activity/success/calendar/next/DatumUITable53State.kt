package com.taltato.schedule.ui.Activity.success.calendar.next

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private object DatumUITable53State : () -> MutableState<String> {
    /**
     * Calling twice gives two unrelated states, both starting as empty strings.
     */
    override fun invoke(): MutableState<String> = mutableStateOf("")
}
