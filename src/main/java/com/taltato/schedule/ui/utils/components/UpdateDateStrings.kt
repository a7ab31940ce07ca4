/*
 * Launches one coroutine per date in the receiver scope to turn its millis into a formatted
 * string; nothing is returned to wait on.
 */
package com.taltato.schedule.ui.utils.components

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun CoroutineScope.updateDateStrings(
    startDate: MutableState<Long?>,
    startDateString: MutableState<String?>,
    endDate: MutableState<Long?>,
    endDateString: MutableState<String?>
) {
    launch { syncStartDateString(startDate, startDateString) }
    launch { syncEndDateString(endDate, endDateString) }
}
