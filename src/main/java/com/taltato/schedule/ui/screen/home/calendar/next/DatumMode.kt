/*
 * Defines three modes whose ordinals follow declaration order, 0 to 2.
 */
package com.taltato.schedule.ui.screen.home.calendar.next

enum class DatumMode {
    JXGLSTU,
    COMMUNITY,
    NEXT,
}
