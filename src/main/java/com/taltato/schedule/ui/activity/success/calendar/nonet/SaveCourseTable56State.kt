/*
 * Each call of this lambda makes a new Compose state holding an empty string.
 */
package com.taltato.schedule.ui.Activity.success.calendar.nonet

import androidx.compose.runtime.mutableStateOf

val SaveCourseTable56State= {
    mutableStateOf("")
}
