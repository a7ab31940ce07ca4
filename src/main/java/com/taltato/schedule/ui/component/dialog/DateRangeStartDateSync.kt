/*
 * Copies the range picker's selected start day, in milliseconds, into startDate, storing null when
 * no start is chosen yet.
 */
package com.taltato.schedule.ui.component.dialog

import androidx.compose.material3.DateRangePickerState
import androidx.compose.runtime.MutableState

internal suspend fun dateRangeStartDateSync(
    dateRangePickerState: DateRangePickerState, startDate: MutableState<Long?>
) {
    startDate.value = dateRangePickerState.selectedStartDateMillis
}
