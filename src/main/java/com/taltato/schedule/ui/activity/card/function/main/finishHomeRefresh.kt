/*
 * Waits 500 ms, then clears both flags, undoing startHomeRefresh. Cancelling during the delay
 * leaves them true.
 */
package com.taltato.schedule.ui.activity.card.function.main

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal suspend fun finishHomeRefresh(
    refreshing: MutableState<Boolean>,
    loading: MutableState<Boolean>
) {
    delay(500)
    refreshing.value = false
    loading.value = false
}
