package com.taltato.schedule.ui.Activity.success.calendar.next

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private object DatumUITable67State : () -> MutableState<String> {
    /**
     * One new state per invoke, empty at first, owned by the caller.
     */
    override fun invoke(): MutableState<String> = mutableStateOf("")
}
