/*
 * Raises the refreshing and loading flags, runs the card, wallet and electricity loads, then
 * lowers both flags.
 */
package com.taltato.schedule.ui.activity.card.function.main

import androidx.compose.runtime.MutableState
import com.taltato.schedule.viewmodel.NetWorkViewModel
import com.taltato.schedule.viewmodel.UIViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun CoroutineScope.refreshAll (
    refreshing : MutableState<Boolean>,
    loading : MutableState<Boolean>,
    vm: NetWorkViewModel,
    vmUI: UIViewModel
){
    async  {
        refreshing.value = true
        loading.value = true
    }.await()
    // Runs only after the awaited flag update; the three loads run in order.
    async {
        vm.loadAllCard()
        vm.loadWallet()
        vm.loadElecFromCache(vmUI)
    }.await()
    // Not awaited, so the function can return before the flags clear.
    async {
        refreshing.value = false
        loading.value = false
    }
}
