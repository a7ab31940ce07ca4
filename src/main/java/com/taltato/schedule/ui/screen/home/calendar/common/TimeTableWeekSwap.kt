package com.taltato.schedule.ui.screen.home.calendar.common

/** Moves a week table between the term's weeks. */
interface TimeTableWeekSwap {
    fun backToCurrentWeek()
    fun goToWeek(i: Long)
    fun nextWeek()
    fun previousWeek()
}
