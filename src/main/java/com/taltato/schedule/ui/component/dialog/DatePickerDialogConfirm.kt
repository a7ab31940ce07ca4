/*
 * Copies the date picker's selected day into endDate, then writes its formatted text into
 * endDateString, leaving null when nothing is selected.
 */
package com.taltato.schedule.ui.component.dialog

import androidx.compose.material3.DatePickerState
import androidx.compose.runtime.MutableState
import com.taltato.schedule.logic.util.sys.datetime.DateTimeManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

internal suspend fun CoroutineScope.datePickerDialogConfirm(
    datePickerState: DatePickerState, endDate: MutableState<Long?>, endDateString: MutableState<String?>,
) {
    // Awaiting the async also waits for its child launch, so endDate is set before the formatting
    // step reads it.
    async {
        launch {
            endDate.value = datePickerState.selectedDateMillis
        }
    }.await()
    launch {
        launch {
            endDateString.value = endDate.value?.let { DateTimeManager.simpleFormatter_YYYY_MM_DD.format(it) }
        }
    }
}
