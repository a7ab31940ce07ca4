/*
 * Each invoke builds a new Compose MutableState<Int> starting at 1, rather than returning a shared
 * instance.
 */
package com.taltato.schedule.ui.Activity.success.calendar.next

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object BianhuaweeksInit : () -> MutableState<Int> {
    override fun invoke(): MutableState<Int> = mutableStateOf(1)
}
