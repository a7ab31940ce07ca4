package com.taltato.schedule.ui.Activity.success.calendar.next

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private object DatumUITable66State : () -> MutableState<String> {
    /**
     * Creates a new empty state on every call instead of reusing one.
     */
    override fun invoke(): MutableState<String> = mutableStateOf("")
}
