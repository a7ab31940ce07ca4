/*
 * Pairs a lesson number with its display text, and holds no logic.
 */
package com.taltato.schedule.ui.screen.home.calendar.jxglstu

data class CardBean(
    val lessonNum: Int,
    val text: String,
)
