package com.taltato.schedule.ui.Activity.success.calendar.next

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private object DatumUITable47State : () -> MutableState<String> {
    /**
     * Fresh empty state on every invoke; keep one reference to preserve edits.
     */
    override fun invoke(): MutableState<String> = mutableStateOf("")
}
