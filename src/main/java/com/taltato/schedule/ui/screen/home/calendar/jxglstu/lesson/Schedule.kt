/*
 * Holds when a lesson occurs: week list, weekday, period pair and nullable place.
 */
package com.taltato.schedule.ui.screen.home.calendar.jxglstu.lesson

internal data class Schedule(
    val weekRange: List<Int>,
    val weekday: Int,
    val periodRange: Pair<Int, Int>,
    val place: String?
)
