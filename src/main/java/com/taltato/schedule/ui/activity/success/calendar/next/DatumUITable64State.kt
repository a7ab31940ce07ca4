package com.taltato.schedule.ui.Activity.success.calendar.next

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private object DatumUITable64State : () -> MutableState<String> {
    /**
     * Fresh holder each call; its text starts empty until something writes it.
     */
    override fun invoke(): MutableState<String> = mutableStateOf("")
}
