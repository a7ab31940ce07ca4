/*
 * A lambda, not a state: each call yields an independent empty-string MutableState.
 */
package com.taltato.schedule.ui.Activity.success.calendar.nonet

import androidx.compose.runtime.mutableStateOf

val SaveCourseTable64State= {
    mutableStateOf("")
}
