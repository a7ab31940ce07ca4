/*
 * Calling this lambda gives a new empty-string state, not one shared instance.
 */
package com.taltato.schedule.ui.Activity.success.calendar.nonet

import androidx.compose.runtime.mutableStateOf

val SaveCourseTable61State= {
    mutableStateOf("")
}
