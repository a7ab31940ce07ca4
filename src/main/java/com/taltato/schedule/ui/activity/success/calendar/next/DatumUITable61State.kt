package com.taltato.schedule.ui.Activity.success.calendar.next

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private object DatumUITable61State : () -> MutableState<String> {
    /**
     * Independent empty state per call; no value is cached inside this object.
     */
    override fun invoke(): MutableState<String> = mutableStateOf("")
}
