/*
 * Converts "HH:mm" to fractional hours.
 */
package com.taltato.schedule.ui.screen.home.calendar.timetable

/** "HH:mm" as hours: "12:30" gives 12.5. */
fun parseTimeToFloat(time: String): Float {
    // Parts that are not numbers throw NumberFormatException, and input without a colon fails
    // destructuring.
    val (hour, minute) = time.trim().split(":").map { it.toInt() }
    return hour + minute / 60f
}
