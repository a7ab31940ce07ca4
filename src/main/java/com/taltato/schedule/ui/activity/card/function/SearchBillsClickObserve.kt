/*
 * Registers a main-thread callback on the view model's search-bills data that clears the loading
 * flag and then calls searchBillsGet with the view model.
 */
package com.taltato.schedule.ui.Activity.card.function

import android.os.Handler
import android.os.Looper

import androidx.compose.runtime.MutableState

import com.taltato.schedule.ViewModel.LoginSuccessViewModel
import com.taltato.schedule.logic.util.network.state.SingleForeverObserver

private val searchBillsObserver = SingleForeverObserver<String?>()

fun searchBillsClickObserve(
    vm: LoginSuccessViewModel,
    loading: MutableState<Boolean>
): Boolean {
    // Returns Handler.post's result, which is true when the block was queued on the main looper.
    return Handler(Looper.getMainLooper()).post {
        searchBillsObserver.observe(vm.searchBillsData) {
            loading.value = false
            searchBillsGet(vm)
        }
    }
}
