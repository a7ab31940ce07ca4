package com.taltato.schedule.ui.Activity.success.calendar.next

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private object DatumUITable51State : () -> MutableState<String> {
    /**
     * Each invocation creates separate state, so hold the result to keep changes.
     */
    override fun invoke(): MutableState<String> = mutableStateOf("")
}
