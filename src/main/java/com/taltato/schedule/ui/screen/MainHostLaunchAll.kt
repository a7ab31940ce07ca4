/*
 * Starts four independent coroutines in the caller's scope, so the API, cookie, key and ticket
 * requests run at the same time without waiting on each other. Only the ticket coroutine orders
 * its steps, reading view-model state right after its calls.
 */
package com.taltato.schedule.ui.screen

import com.taltato.schedule.viewmodel.network.LoginViewModel
import com.taltato.schedule.viewmodel.network.NetWorkViewModel
import com.talvevo.common.logic.state.NetworkUiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun CoroutineScope.mainHostLaunchAll(
    networkVm: NetWorkViewModel,
    loginVm: LoginViewModel
) {
    launch {
        networkVm.getMyApi()
    }
    launch {
        loginVm.getCookie()
    }
    
    launch {
        loginVm.getKey()
    }
    // Fetch the WebVPN ticket, store it, then request the WebVPN key if the status check succeeded
    launch {
        loginVm.getTicket()
        // Ends this coroutine early unless the ticket state is a Success holding a String.
        val ticket =
            (loginVm.webVpnTicket.state.value as? NetworkUiState.Success)?.data as? String
                ?: return@launch
        loginVm.putKey(ticket)
        if ((loginVm.status.state.value as? NetworkUiState.Success)?.data == true) {
            loginVm.getKeyWebVpn()
        }
    }
}
