/*
 * Holds one timetable slot: weeks, weekday, period span and a nullable place.
 */
package com.taltato.schedule.ui.screen.home.calendar.jxglstu

data class Schedule(
    val weekRange: List<Int>,
    val weekday: Int,
    val periodRange: Pair<Int, Int>,
    val place: String?,
)
