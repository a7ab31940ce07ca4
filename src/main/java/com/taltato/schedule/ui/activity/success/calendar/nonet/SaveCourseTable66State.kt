/*
 * Calling this yields a new observable String state whose initial value is "".
 */
package com.taltato.schedule.ui.Activity.success.calendar.nonet

import androidx.compose.runtime.mutableStateOf

val SaveCourseTable66State= {
    mutableStateOf("")
}
