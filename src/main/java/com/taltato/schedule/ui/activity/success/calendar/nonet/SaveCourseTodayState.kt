/*
 * Each call makes a new state holding today's date, read from the system clock at that call.
 */
package com.taltato.schedule.ui.Activity.success.calendar.nonet

import androidx.compose.runtime.mutableStateOf
import java.time.LocalDate

val SaveCourseTodayState= {
    mutableStateOf(LocalDate.now())
}
