/*
 * Internal value type pairing a lesson number with a text value.
 */
package com.taltato.schedule.ui.screen.home.calendar.jxglstu.lesson

internal data class CardBean(
    val lessonNum: Int,
    val text: String
)
