package com.taltato.schedule.ui.Activity.success.calendar.next

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private object DatumUITable46State : () -> MutableState<String> {
    /**
     * A new holder per call, initialised empty, so earlier edits never leak.
     */
    override fun invoke(): MutableState<String> = mutableStateOf("")
}
