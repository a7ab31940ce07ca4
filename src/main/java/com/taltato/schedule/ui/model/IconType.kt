package com.taltato.schedule.ui.model

/**
 * How a [NavigationBarIcon.Resource] is drawn: STATIC as a plain drawable, ANIMATED as an
 * animated vector that plays to its end state while its item is selected.
 */
enum class IconType {
    STATIC, ANIMATED
}
