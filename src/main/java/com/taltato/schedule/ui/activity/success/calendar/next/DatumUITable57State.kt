package com.taltato.schedule.ui.Activity.success.calendar.next

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private object DatumUITable57State : () -> MutableState<String> {
    /**
     * Holder is created per call, so remember it to survive recomposition.
     */
    override fun invoke(): MutableState<String> = mutableStateOf("")
}
