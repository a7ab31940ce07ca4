/*
 * Declares a three-value enum whose constants carry no data or behaviour.
 */
package com.taltato.schedule.ui.Activity.success.calendar.next

enum class DatumMode {
    JXGLSTU, COMMUNITY, NEXT
}
