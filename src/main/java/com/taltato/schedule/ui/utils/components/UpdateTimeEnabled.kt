/*
 * Enables only when both times are set and compareTime does not report ENDED for the end against
 * the start.
 */
package com.taltato.schedule.ui.utils.components

import androidx.compose.runtime.MutableState
import com.taltato.schedule.logic.utils.DateTimeUtils

fun updateTimeEnabled(
    startTime: MutableState<String?>,
    endTime: MutableState<String?>,
    enabled: MutableState<Boolean>
) {
    // The null checks short-circuit first, so the !! assertions only run on non-null values.
    enabled.value = startTime.value != null &&
            endTime.value != null &&
            DateTimeUtils.compareTime(endTime.value!!, startTime.value!!) != DateTimeUtils.TimeState.ENDED
}
