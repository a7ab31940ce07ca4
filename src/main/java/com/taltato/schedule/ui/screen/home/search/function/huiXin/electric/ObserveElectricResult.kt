/*
 * Registers a fee-result observer on the view model's electricData from the main thread. When a
 * payload containing "success" arrives, it fills the displayed result and a JSON copy tagged with
 * the room, then clears the show flag. The two parse steps are independent, so a failure in the
 * first still lets the second run.
 */
package com.taltato.schedule.ui.screen.home.search.function.huiXin.electric

import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Observer
import com.taltato.schedule.logic.util.network.state.SingleForeverObserver
import com.taltato.schedule.logic.util.sys.showToast
import com.taltato.schedule.network.api.model.response.json.huixin.HuiXinFeeResponse
import com.taltato.schedule.network.core.gsonInstance
import com.taltato.schedule.viewmodel.network.NetWorkViewModel
import com.talvevo.common.logic.util.LogUtil
import org.json.JSONObject

// Each call replaces the observer the previous call registered
private val electricResultObserver = SingleForeverObserver<String?>()

/**
 * Returns whether the registration task was queued on the main looper, not whether any data
 * arrived.
 */
fun observeElectricResult(
    vm: NetWorkViewModel,
    input: String,
    result: MutableState<String>,
    json: MutableState<String>,
    show: MutableState<Boolean>
): Boolean {
    val mainHandler = Handler(Looper.getMainLooper())
    // observeForever must be registered on the main thread
    return mainHandler.post {
        electricResultObserver.observe(vm.electricData, Observer { s ->
            if (s != null && s.contains("success")) {
                try {
                    val huiXinData =
                        gsonInstance.fromJson(s, HuiXinFeeResponse::class.java)
                    val data: Map<String, String> = huiXinData.map.showData
                    // Only the value of the last entry iterated survives, because each pass
                    // overwrites result.
                    data.entries.forEach {
                        result.value = it.value
                    }
                } catch (e: Exception) {
                    LogUtil.error(e)
                    showToast("错误")
                }
                try {
                    val jsonObject =
                        JSONObject(s).getJSONObject("map").getJSONObject("data")
                    // The room input is added under a custom key so the saved JSON records which
                    // room it belongs to.
                    jsonObject.put("myCustomInfo", "房间：" + input)
                    val json2 = jsonObject.toString()
                    json.value = json2
                } catch (e: Exception) {
                    LogUtil.error(e)
                }
                // This is reached on every success payload, even if both parses failed.
                show.value = false
            }
        })
    }
}
