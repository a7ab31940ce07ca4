/*
 * Attaches a new observer to the view model's xuanquData on the main looper and keeps a removal
 * lambda in file-level state.
 */
package com.taltato.schedule.ui.Activity.success.search.Search.DormitoryScore

import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.MutableState
import com.taltato.schedule.ViewModel.LoginSuccessViewModel

private var removeXuanquObserver: (() -> Unit)? = null

// observeForever has to be called on the main thread
fun postObserveXuanqu(vm: LoginSuccessViewModel, loading: MutableState<Boolean>): Boolean {
    return Handler(Looper.getMainLooper()).post {
        // Detaches the observer from the previous call first, so repeated calls leave at most one
        // of these observers attached.
        removeXuanquObserver?.invoke()
        val observer = observeXuanquData(loading, vm)
        vm.xuanquData.observeForever(observer)
        removeXuanquObserver = { vm.xuanquData.removeObserver(observer) }
    }
}
