package com.taltato.schedule.logic.model.enumeration

/**
 * The home screen's four tabs; each name is also the route of its page.
 */
enum class BottomBarItems {
    CALENDAR,
    FOCUS,
    FUNCTIONS,
    SETTINGS
}
