package com.taltato.schedule.ui.activity.home.calendar.jxglstu

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/**
 * Async step #2 of [loadDatum]: waits 200 ms, then bumps the counter and
 * flips the loading flag off.
 */
internal suspend fun awaitAndAdvance(
    counter: MutableIntState,
    loading: MutableState<Boolean>,
) {
    // The counter is bumped before loading is cleared, so the flag turns off only after the new
    // count is set.
    delay(200)
    counter.intValue = counter.intValue + 1
    loading.value = false
}
