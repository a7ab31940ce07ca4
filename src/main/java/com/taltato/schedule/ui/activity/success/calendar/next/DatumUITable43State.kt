package com.taltato.schedule.ui.Activity.success.calendar.next

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private object DatumUITable43State : () -> MutableState<String> {
    /**
     * Each call returns a fresh state starting empty; callers never share one.
     */
    override fun invoke(): MutableState<String> = mutableStateOf("")
}
