/*
 * Posts an observer on vm.transferData to the main thread. Once a value containing "转专业" arrives,
 * the observer clears loading and refresh and then detaches itself.
 */
package com.taltato.schedule.ui.activity.home.search.functions.transferMajor

import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Observer
import com.taltato.schedule.viewmodel.NetWorkViewModel

internal suspend fun TransferUISuspend2(
    vm: NetWorkViewModel,
    loading: MutableState<Boolean>,
    refresh: MutableState<Boolean>
): Boolean {
    val mainHandler = Handler(Looper.getMainLooper())
    // observeForever must run on the main thread, so the registration is posted; the returned
    // Boolean only tells whether the post was queued.
    return mainHandler.post {
        val observer = object : Observer<String?> {
            override fun onChanged(value: String?) {
                value?.let {
                    // Null values and values without this text are ignored, and the observer stays
                    // attached.
                    if (it.contains("转专业")) {
                        loading.value = false
                        refresh.value = false
                        vm.transferData.removeObserver(this)
                    }
                }
            }
        }
        vm.transferData.observeForever(observer)
    }
}
