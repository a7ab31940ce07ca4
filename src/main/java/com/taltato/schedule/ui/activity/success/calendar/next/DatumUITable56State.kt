package com.taltato.schedule.ui.Activity.success.calendar.next

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private object DatumUITable56State : () -> MutableState<String> {
    /**
     * Each invoke starts over at empty, discarding nothing held by earlier results.
     */
    override fun invoke(): MutableState<String> = mutableStateOf("")
}
