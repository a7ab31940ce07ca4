/*
 * Copies the range picker's selected end day, in milliseconds, into endDate, storing null when no
 * end is chosen.
 */
package com.taltato.schedule.ui.component.dialog

import androidx.compose.material3.DateRangePickerState
import androidx.compose.runtime.MutableState

internal suspend fun dateRangeEndDateSync(
    dateRangePickerState: DateRangePickerState, endDate: MutableState<Long?>
) {
    endDate.value = dateRangePickerState.selectedEndDateMillis
}
