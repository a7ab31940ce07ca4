/*
 * A factory lambda: every invocation returns a separate MutableState starting at "".
 */
package com.taltato.schedule.ui.Activity.success.calendar.nonet

import androidx.compose.runtime.mutableStateOf

val SaveCourseTable57State= {
    mutableStateOf("")
}
