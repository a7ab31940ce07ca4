/*
 * Runs fetchDatum and the delayed retry update at the same time in one scope, returning only after
 * both finish.
 */
package com.taltato.schedule.ui.screen.home.calendar.jxglstu

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Observer
import com.taltato.schedule.viewmodel.network.NetWorkViewModel
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

suspend fun loadDatumData(
    vm: NetWorkViewModel,
    lessonIdObserver: Observer<List<Int>>,
    retryCount: MutableIntState,
    loading: MutableState<Boolean>
): Unit = coroutineScope {
    // Neither result is awaited; coroutineScope still waits for both children, and a failure in
    // one cancels the other.
    async { fetchDatum(vm, lessonIdObserver) }
    async { incrementRetryAfterDelay(retryCount, loading) }
}
