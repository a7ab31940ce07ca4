/*
 * Each call returns a separate Compose MutableState<String> beginning empty; the object itself
 * keeps no state.
 */
package com.taltato.schedule.ui.Activity.success.calendar.next

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object sheet_1_5Init : () -> MutableState<String> {
    override fun invoke(): MutableState<String> = mutableStateOf("")
}
