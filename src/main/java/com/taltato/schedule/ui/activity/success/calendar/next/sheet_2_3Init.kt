/*
 * Each call creates a new Compose MutableState<String> beginning empty; reading its value inside a
 * composition subscribes to later changes.
 */
package com.taltato.schedule.ui.Activity.success.calendar.next

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object sheet_2_3Init : () -> MutableState<String> {
    override fun invoke(): MutableState<String> = mutableStateOf("")
}
