package com.taltato.schedule.ui.screen.supabase.me

import androidx.compose.runtime.State

import com.taltato.schedule.logic.util.network.reEmptyLiveDta
import com.taltato.schedule.viewmodel.network.NetWorkViewModel

// Clears the previous responses, then requests the user's events again
internal suspend fun refreshMyEvents(
    viewModel: NetWorkViewModel,
    jwtToken: State<String>
) {
    // Both are reset before the request, so any value seen afterwards comes from this refresh, not
    // an earlier load or delete.
    reEmptyLiveDta(viewModel.supabaseGetMyEventsResp)
    reEmptyLiveDta(viewModel.supabaseDelResp)
    viewModel.supabaseGetMyEvents(jwtToken.value)
}
