/*
 * Copies the picker's selected start date millis, null when nothing is selected, into the given
 * state.
 */
package com.taltato.schedule.ui.utils.components

import androidx.compose.material3.DateRangePickerState
import androidx.compose.runtime.MutableState

suspend fun syncStartDate(state: DateRangePickerState, startDate: MutableState<Long?>) {
    startDate.value = state.selectedStartDateMillis
}
