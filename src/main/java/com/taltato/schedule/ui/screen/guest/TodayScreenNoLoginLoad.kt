/*
 * Refreshes the guest today screen in strict order: raise the refresh flag, update the time, load
 * the network data, then clear the flag.
 */
package com.taltato.schedule.ui.screen.guest

import androidx.compose.runtime.MutableState
import com.taltato.schedule.viewmodel.network.LoginViewModel
import com.taltato.schedule.viewmodel.network.NetWorkViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

//依次刷新今日界面的状态,最后结束刷新
suspend fun CoroutineScope.loadTodayScreenNoLogin(refreshing: MutableState<Boolean>, timeNow: MutableState<String>, vm: NetWorkViewModel, vm2: LoginViewModel){
    async { setRefreshingTrue(refreshing) }.await()
    async { updateTimeNow(timeNow) }.await()
    async { loadGuestNetwork(vm, vm2) }.await()
    // This step is launched rather than awaited, so the caller may resume before the refresh flag
    // is cleared.
    launch { setRefreshingFalse(refreshing) }
}
