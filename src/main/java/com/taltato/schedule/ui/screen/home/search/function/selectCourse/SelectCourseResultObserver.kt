/*
 * Registers, on the main thread, an observer on the selection result that clears the loading and
 * refresh flags once the response looks like JSON. It then parses the response with Gson into
 * SelectPostResponse and sets the status flag and text. A failed parse reports failure.
 */
package com.taltato.schedule.ui.screen.home.search.function.selectCourse

import android.os.Handler
import android.os.Looper

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Observer

import com.google.gson.Gson
import com.taltato.schedule.logic.model.jxglstu.SelectPostResponse
import com.taltato.schedule.logic.util.network.state.SingleForeverObserver
import com.taltato.schedule.viewmodel.network.NetWorkViewModel

/**
 * A single file-level observer that is shared by every call.
 */
private val selectResultObserver = SingleForeverObserver<String?>()

fun selectCourseResultObserver(
    model: NetWorkViewModel,
    loading: MutableState<Boolean>,
    refresh: MutableState<Boolean>,
    statusBoolean: MutableState<Boolean>,
    statusText: MutableState<String>
): Boolean {
    return Handler(Looper.getMainLooper()).post {
        selectResultObserver.observe(model.selectResultData, Observer { data ->
            if (data?.contains("{") == true) {
                loading.value = false
                refresh.value = false
            } else return@Observer
            try {
                val json = Gson().fromJson<SelectPostResponse>(data,SelectPostResponse::class.java)
                statusBoolean.value = json.success
                // A failed response with a null errorMessage or textZh falls back to "失败".
                statusText.value = if(json.success) "成功" else json.errorMessage?.textZh?:"失败"
            }catch (e:Exception){
                statusBoolean.value = false
                statusText.value = "失败"
            }
        })
    }
}
