/*
 * Keeps the login and logout labels in step with resultValue through one permanent main-thread
 * observer, replacing any earlier one.
 */
package com.taltato.schedule.ui.activity.home.search.functions.loginWeb

import android.os.Handler
import android.os.Looper

import androidx.compose.runtime.MutableState
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

import com.taltato.schedule.viewmodel.UIViewModel

/**
 * The observed LiveData and its observer, kept so that the next call can unregister them.
 */
private var loginStateObserver: Pair<LiveData<*>, Observer<String?>>? = null

suspend fun refreshLoginState(
    vmUI: UIViewModel,
    textLogin: MutableState<String>,
    textLogout: MutableState<String>
) = Handler(Looper.getMainLooper()).post {
    loginStateObserver?.let { (source, observer) -> source.removeObserver(observer) }
    val observer = Observer<String?> {
        if (it != null) {
            // A result with "登录成功" and without "已使用" also refreshes web info through getWebInfo; a
            // result with "已使用" resets both labels.
            if (it.contains("登录成功") && !it.contains("已使用")) {
                vmUI.getWebInfo()
                textLogin.value = "已登录"
                textLogout.value = "注销"
            } else if (it.contains("已使用")) {
                textLogout.value = "已注销"
                textLogin.value = "登录"
            }
        }

    }
    vmUI.resultValue.observeForever(observer)
    loginStateObserver = vmUI.resultValue to observer
}
