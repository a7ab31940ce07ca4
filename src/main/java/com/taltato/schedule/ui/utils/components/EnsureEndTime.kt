/*
 * Clears the end time whenever no start time is set, otherwise leaves it unchanged.
 */
package com.taltato.schedule.ui.utils.components

import androidx.compose.runtime.MutableState

fun ensureEndTime(startTime: MutableState<String?>, endTime: MutableState<String?>) {
    if (startTime.value == null) {
        endTime.value = null
    }
}
