package com.taltato.schedule.ui.activity.home.search.functions.transferMajor

import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.MutableState
import com.taltato.schedule.viewmodel.NetWorkViewModel

internal suspend fun TransferUISuspend2(
    vm: NetWorkViewModel,
    loading: MutableState<Boolean>,
    refresh: MutableState<Boolean>
): Boolean {
    val mainHandler = Handler(Looper.getMainLooper())
    // observeForever must be called on the main thread, hence the post. Only data containing the
    // marker text clears both flags.
    return mainHandler.post {
        vm.transferData.observeForever {
            it?.let {
                if (it.contains("转专业")) {
                    loading.value = false
                    refresh.value = false
                }
            }
        }
    }
}
