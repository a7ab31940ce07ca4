/*
 * Each invocation returns a distinct MutableState of String starting from an empty string.
 */
package com.taltato.schedule.ui.Activity.success.calendar.nonet

import androidx.compose.runtime.mutableStateOf

val SaveCourseTable67State= {
    mutableStateOf("")
}
