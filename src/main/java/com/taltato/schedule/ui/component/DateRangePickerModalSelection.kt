/*
 * Copies a picker's selected start and end millis into shared states, then formats each as a
 * year-month-day string in its own string state.
 */
package com.taltato.schedule.ui.component

import androidx.compose.material3.DateRangePickerState
import androidx.compose.runtime.MutableState
import com.taltato.schedule.logic.util.sys.datetime.DateTimeManager as DateTimeUtils
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.collectDateRangeSelection(
    dateRangePickerState: DateRangePickerState,
    startDate: MutableState<Long?>,
    endDate: MutableState<Long?>,
    startDateString: MutableState<String?>,
    endDateString: MutableState<String?>,
) {
    // async completes only after both child launches finish, so the await ensures both millis are
    // written before the formatting below reads them.
    async {
        launch {
            startDate.value =
                dateRangePickerState
                    .selectedStartDateMillis
        }
        launch {
            endDate.value =
                dateRangePickerState
                    .selectedEndDateMillis
        }
    }.await()

    // Formatting starts as a new child of the receiver scope and is not awaited, so this function
    // can return before the string states are set.
    launch {
        launch {
            startDateString.value =
                startDate.value
                    ?.let {
                        DateTimeUtils.simpleFormatter_YYYY_MM_DD.format(
                            it
                        )
                    }
        }
        launch {
            endDateString.value =
                endDate.value
                    ?.let {
                        DateTimeUtils.simpleFormatter_YYYY_MM_DD.format(
                            it
                        )
                    }
        }
    }
}
