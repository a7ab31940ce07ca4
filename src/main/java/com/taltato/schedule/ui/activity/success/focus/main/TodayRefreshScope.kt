/*
 * Wraps NetWorkUpdate between raising and lowering a refreshing flag that the caller can observe.
 */
package com.taltato.schedule.ui.Activity.success.focus.main

import androidx.compose.runtime.MutableState

import com.taltato.schedule.ViewModel.LoginSuccessViewModel
import com.taltato.schedule.ViewModel.LoginViewModel
import com.taltato.schedule.ViewModel.UIViewModel
import com.taltato.schedule.ui.Activity.success.main.saved.NetWorkUpdate

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

private suspend fun kotlinx.coroutines.CoroutineScope.todayRefresh(
    vm: LoginSuccessViewModel,
    vmLogin: LoginViewModel,
    vmUI: UIViewModel,
    webVpn: Boolean,
    ifSaved: Boolean,
    refreshing: MutableState<Boolean>
) {
    // This block is awaited, so NetWorkUpdate finishes before the flag is cleared. If it throws,
    // await rethrows, the second block never starts and the flag stays true.
    async {
        refreshing.value = true
        NetWorkUpdate(vm, vmLogin, vmUI, webVpn, ifSaved)
    }.await()
    // This block is started in the receiver scope and not awaited, so todayRefresh can return
    // before the flag is set to false.
    async {
        refreshing.value = false
    }
}
