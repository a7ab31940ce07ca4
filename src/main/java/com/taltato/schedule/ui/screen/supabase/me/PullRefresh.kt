/*
 * Runs a pull-to-refresh in order: the indicator step finishes first, then the event reload starts
 * in the same caller-supplied scope.
 */
package com.taltato.schedule.ui.screen.supabase.me

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.taltato.schedule.viewmodel.network.NetWorkViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

// Waits for the refresh indicator step to finish before reloading the events
internal suspend fun pullRefresh(
    coroutineScope: CoroutineScope,
    isRefreshing: MutableState<Boolean>,
    viewModel: NetWorkViewModel,
    jwtToken: State<String>
) {
    coroutineScope.async {
        pullRefreshAsync(isRefreshing)
    }.await()
    // The launch is not awaited, so this function can return while the reload is still running.
    coroutineScope.launch {
        refreshMyEvents(viewModel, jwtToken)
    }
}
