/*
 * Registers on the main thread a permanent infoValue observer that copies a successful reply into
 * the Compose states and clears both loading flags. Each call removes the previous call's observer
 * first.
 */
package com.taltato.schedule.ui.activity.home.search.functions.loginWeb

import android.os.Handler
import android.os.Looper

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Observer

import com.taltato.schedule.viewmodel.NetWorkViewModel
import com.taltato.schedule.viewmodel.UIViewModel

import org.json.JSONObject

/**
 * Holds the remover for the latest observer; it is null before the first call.
 */
private var removeInfoObserver: (() -> Unit)? = null

suspend fun refreshInfoState(
    vm: NetWorkViewModel,
    vmUI: UIViewModel,
    json: MutableState<String>,
    flow: MutableState<String>,
    fee: MutableState<String>,
    loading: MutableState<Boolean>,
    refresh: MutableState<Boolean>,
) = Handler(Looper.getMainLooper()).post {
    removeInfoObserver?.invoke()
    val observer = Observer<String?> {
        it?.let {
            // Only replies that contain "success" and lack "账号不存在" are handled; null and other
            // values are ignored.
            if (it.contains("success") && !it.contains("账号不存在")) {
                val data= vm.getWebInfo()
                vmUI.webValue.value = data
                if (data != null) {
                    val returnJson = JSONObject(it).getJSONObject("map").getJSONObject("data")
                    returnJson.put("myCustomInfo", "undefined：undefined")
                    json.value = returnJson.toString()
                    flow.value = data.flow
                    fee.value = data.fee
                    loading.value = false
                    refresh.value = false
                }

            }
        }
    }
    // observeForever must run on the main thread, which the Handler post ensures.
    vm.infoValue.observeForever(observer)
    removeInfoObserver = { vm.infoValue.removeObserver(observer) }
}
