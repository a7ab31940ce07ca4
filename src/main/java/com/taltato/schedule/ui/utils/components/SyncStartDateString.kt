/*
 * Formats the start date millis with simpleFormatter_YYYY_MM_DD into the string state, and a null
 * date gives a null string.
 */
package com.taltato.schedule.ui.utils.components

import androidx.compose.runtime.MutableState
import com.taltato.schedule.logic.util.sys.datetime.DateTimeManager as DateTimeUtils

suspend fun syncStartDateString(
    startDate: MutableState<Long?>,
    startDateString: MutableState<String?>
) {
    startDateString.value = startDate.value?.let { DateTimeUtils.simpleFormatter_YYYY_MM_DD.format(it) }
}
