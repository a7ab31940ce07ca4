/*
 * Creates a new mutable string state each time it is invoked, so separate callers get independent
 * holders.
 */
package com.taltato.schedule.ui.Activity.success.calendar.nonet

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object SaveCourseTable7State : () -> MutableState<String> {
    override fun invoke(): MutableState<String> {
        return mutableStateOf("")
    }
}
