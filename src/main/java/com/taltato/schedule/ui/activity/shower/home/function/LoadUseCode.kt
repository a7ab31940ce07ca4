/*
 * Runs the use-code load steps in order: hand vm.reSetCodeResult to reEmptyLiveDta, pass the
 * password text to vm.reSetUseCode, then call fetchUseCodeMessage.
 */
package com.taltato.schedule.ui.activity.shower.home.function

import androidx.compose.runtime.MutableState
import com.taltato.schedule.viewmodel.GuaGuaViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun CoroutineScope.loadUseCode(
    vm: GuaGuaViewModel,
    passwordState: (MutableState<String>),
    msgState: (MutableState<String>),
    loadingState: (MutableState<Boolean>)
) {
    // Each await makes its step finish before the next starts. The last async is not awaited, so
    // this function can return while fetchUseCodeMessage is still running in the receiver scope.
    async {
        resetCodeResult(vm)
    }.await()
    async {
        resetUseCode(vm, passwordState)
    }.await()
    async {
        fetchUseCodeMessage(vm, msgState, loadingState)
    }
}
