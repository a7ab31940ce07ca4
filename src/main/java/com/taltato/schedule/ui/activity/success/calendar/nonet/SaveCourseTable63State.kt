/*
 * Invoking this lambda builds a new Compose state whose value starts empty.
 */
package com.taltato.schedule.ui.Activity.success.calendar.nonet

import androidx.compose.runtime.mutableStateOf

val SaveCourseTable63State= {
    mutableStateOf("")
}
