/*
 * Waits 200 ms, then adds one to the shared retry counter and clears the loading flag.
 */
package com.taltato.schedule.ui.screen.home.calendar.jxglstu

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun incrementRetryAfterDelay(
    retryCount: MutableIntState,
    loading: MutableState<Boolean>
) {
    // For example, a count of 2 becomes 3 after the pause.
    delay(200)
    retryCount.intValue = retryCount.intValue + 1
    loading.value = false
}
