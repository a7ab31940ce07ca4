/*
 * Watches the view model's Hefei electric response from the main thread. For replies containing
 * success, it parses the JSON and publishes the fee to shared UI state and to SharedPrefs under
 * memoryEle.
 */
package com.taltato.schedule.ui.screen.home.cube.sub

import android.os.Handler
import android.os.Looper

import com.taltato.schedule.logic.util.storage.kv.SharedPrefs
import com.taltato.schedule.network.api.model.response.json.huixin.HuiXinFeeResponse
import com.taltato.schedule.network.core.gsonInstance
import com.taltato.schedule.ui.util.state.GlobalUiStateHolder
import com.taltato.schedule.viewmodel.network.NetWorkViewModel
import com.talvevo.common.logic.util.LogUtil

suspend fun observeHefeiElectricResult(vm: NetWorkViewModel) = Handler(Looper.getMainLooper()).post {
    vm.hefeiElectric.observeForever { response ->
        if (response?.contains("success") == true) {
            // Every showData entry overwrites the value, so with two entries the second one is
            // what stays shown and saved; parse errors are only logged.
            try {
                (gsonInstance.fromJson(response, HuiXinFeeResponse::class.java).map.showData).forEach { (_, value) ->
                    GlobalUiStateHolder.electricValue.value = value
                    SharedPrefs.saveString("memoryEle", GlobalUiStateHolder.electricValue.value)
                }
            } catch (e: Exception) {
                LogUtil.error(e)
            }
        }
    }
}
