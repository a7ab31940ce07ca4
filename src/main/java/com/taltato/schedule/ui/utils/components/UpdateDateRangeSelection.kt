/*
 * Launches two coroutines in the receiver scope that copy the picker's start and end selection
 * into their states.
 */
package com.taltato.schedule.ui.utils.components

import androidx.compose.material3.DateRangePickerState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

fun CoroutineScope.updateDateRangeSelection(
    state: DateRangePickerState,
    startDate: MutableState<Long?>,
    endDate: MutableState<Long?>
): Job {
    launch { syncStartDate(state, startDate) }
    // Only the end-date job is returned, so joining or cancelling it does not cover the start-date
    // job.
    return launch { syncEndDate(state, endDate) }
}
