/*
 * Invoking this function object returns a new observable Compose String state that starts out
 * empty.
 */
package com.taltato.schedule.ui.Activity.success.calendar.next

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object sheet_1_4Init : () -> MutableState<String> {
    override fun invoke(): MutableState<String> = mutableStateOf("")
}
