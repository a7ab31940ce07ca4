/*
 * Copies the picker's selected end date millis, null when nothing is selected, into the given
 * state.
 */
package com.taltato.schedule.ui.utils.components

import androidx.compose.material3.DateRangePickerState
import androidx.compose.runtime.MutableState

suspend fun syncEndDate(state: DateRangePickerState, endDate: MutableState<Long?>) {
    endDate.value = state.selectedEndDateMillis
}
