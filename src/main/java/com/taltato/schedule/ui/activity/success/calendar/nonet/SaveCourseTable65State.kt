/*
 * Every call creates its own MutableState, so writes never reach other callers' copies.
 */
package com.taltato.schedule.ui.Activity.success.calendar.nonet

import androidx.compose.runtime.mutableStateOf

val SaveCourseTable65State= {
    mutableStateOf("")
}
