/*
 * Enumerates four navigation destinations, and their declaration order fixes each constant's
 * ordinal.
 */
package com.taltato.schedule.ui.screen.login

enum class MainNav {
    HOME,
    USE_AGREEMENT,
    GUEST,
    GRADE
}
