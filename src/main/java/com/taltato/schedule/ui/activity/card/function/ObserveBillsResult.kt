package com.taltato.schedule.ui.Activity.card.function

import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Observer
import com.taltato.schedule.ViewModel.LoginSuccessViewModel

// Removes the observer registered by the previous call, if any
private var removeBillsObserver: (() -> Unit)? = null

// LiveData observers must be registered on the main thread
fun observeBillsResult(
    vm: LoginSuccessViewModel,
    loading: MutableState<Boolean>,
    onResult: (LoginSuccessViewModel) -> Unit
) = Handler(Looper.getMainLooper()).post {
    removeBillsObserver?.invoke()
    val observer = Observer<Any?> {
        // Any emission, for any page, clears the loading flag before the callback runs.
        loading.value = false
        onResult(vm)
    }
    vm.searchBillsData.observeForever(observer)
    removeBillsObserver = { vm.searchBillsData.removeObserver(observer) }
}
