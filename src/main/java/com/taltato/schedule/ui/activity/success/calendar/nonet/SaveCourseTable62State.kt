/*
 * Each call returns a fresh MutableState of String, initialised to an empty string.
 */
package com.taltato.schedule.ui.Activity.success.calendar.nonet

import androidx.compose.runtime.mutableStateOf

val SaveCourseTable62State= {
    mutableStateOf("")
}
