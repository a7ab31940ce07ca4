package com.taltato.schedule.ui.Activity.success.calendar.next

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private object DatumUITable54State : () -> MutableState<String> {
    /**
     * New state per call; writes to one never reach another.
     */
    override fun invoke(): MutableState<String> = mutableStateOf("")
}
