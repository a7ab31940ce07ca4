/*
 * Campus of a transfer event; getEventCampus never returns DEFAULT.
 */
package com.taltato.schedule.ui.screen.home.search.function.jxglstu.transfer

enum class EventCampus {
    HEFEI,
    XUANCHENG,
    DEFAULT
}
