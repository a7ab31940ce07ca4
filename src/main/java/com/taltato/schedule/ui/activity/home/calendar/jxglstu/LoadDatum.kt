package com.taltato.schedule.ui.activity.home.calendar.jxglstu

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Observer
import com.taltato.schedule.ui.screen.home.calendar.jxglstu.fetchDatum
import com.taltato.schedule.viewmodel.network.NetWorkViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * Kicks off two parallel `async` blocks:
 * - Starts [fetchDatum] asynchronously; it is not awaited here.
 * - The second async waits 200 ms, then bumps [counter] and clears [loading].
 */
internal fun CoroutineScope.loadDatum(
    vm: NetWorkViewModel,
    lessonIdObserver: Observer<List<Int>>,
    counter: MutableIntState,
    loading: MutableState<Boolean>,
) {
    async {
        fetchDatum(vm, lessonIdObserver)
    }
    // Neither block is awaited. The counter advances after 200 ms whether or not fetchDatum has
    // finished.
    async {
        awaitAndAdvance(counter, loading)
    }
}
