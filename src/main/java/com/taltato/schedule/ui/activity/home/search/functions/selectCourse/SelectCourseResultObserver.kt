/*
 * Turns each JSON select result that the view model publishes into status values for the UI. Each
 * call posts to the main looper, removes the previous call's observer, and then registers one tied
 * to the new MutableState targets, so only the latest targets are updated.
 */
package com.taltato.schedule.ui.activity.home.search.functions.selectCourse

import android.os.Handler
import android.os.Looper

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Observer

import com.google.gson.Gson
import com.taltato.schedule.logic.beans.jxglstu.SelectPostResponse
import com.taltato.schedule.viewmodel.NetWorkViewModel

// Only touched on the main thread; detaches the observer registered by the previous call
private var removeLastSelectObserver: (() -> Unit)? = null

fun observeSelectCourseResult(
    vm: NetWorkViewModel,
    loading: MutableState<Boolean>,
    refresh: MutableState<Boolean>,
    statusBoolean: MutableState<Boolean>,
    statusText: MutableState<String>
): Boolean {
    // observeForever must be called on the main thread
    return Handler(Looper.getMainLooper()).post {
        removeLastSelectObserver?.invoke()
        val liveData = vm.selectResultData
        // Results that are null or have no brace are ignored, leaving the loading and refresh
        // flags as they were.
        val observer = Observer<String?> { result ->
            if (result != null && result.contains("{")) {
                loading.value = false
                refresh.value = false
                try {
                    val mResult = Gson().fromJson(result, SelectPostResponse::class.java)
                    statusBoolean.value = mResult.success
                    statusText.value = if (mResult.success) "成功" else mResult.errorMessage?.textZh ?: "失败"
                } catch (e: Exception) {
                    // JSON that cannot be parsed is shown as a failure instead of throwing out of
                    // the observer.
                    statusBoolean.value = false
                    statusText.value = "失败"
                }
            }
        }
        liveData.observeForever(observer)
        removeLastSelectObserver = { liveData.removeObserver(observer) }
    }
}
