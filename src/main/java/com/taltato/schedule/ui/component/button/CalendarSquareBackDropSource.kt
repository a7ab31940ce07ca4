/*
 * Four possible source values for a calendar square backdrop, carrying no data.
 */
package com.taltato.schedule.ui.component.button

enum class CalendarSquareBackDropSource {
    BUTTON, BOTTOM, SQUARE, CONTAINER
}
