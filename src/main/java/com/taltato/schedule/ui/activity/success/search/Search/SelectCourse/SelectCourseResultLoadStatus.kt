/*
 * Watches the view model's selection result on the main thread, and for JSON-looking replies
 * clears the loading and refresh flags, then sets the status flag and text from the parsed
 * response.
 */
package com.taltato.schedule.ui.Activity.success.search.Search.SelectCourse

import android.os.Handler
import android.os.Looper
import android.util.Log

import androidx.compose.runtime.MutableState

import com.google.gson.Gson
import com.taltato.schedule.ViewModel.LoginSuccessViewModel
import com.taltato.schedule.logic.datamodel.Jxglstu.SelectPostResponse
import com.taltato.schedule.logic.datamodel.Jxglstu.errorMessage

internal fun selectCourseResultLoadStatus(
    vm: LoginSuccessViewModel,
    loading: MutableState<Boolean>,
    refresh: MutableState<Boolean>,
    statusBoolean: MutableState<Boolean>,
    statusText: MutableState<String>,
): Boolean = Handler(Looper.getMainLooper()).post {
    vm.getSelectResultData().observeForever { value ->
        if (value != null) {
            Log.d("e", value)
            // Values without a brace are only logged, so both flags stay as they were.
            if ("{" in value) {
                loading.value = false
                refresh.value = false
                val item = Gson().fromJson(value, SelectPostResponse::class.java)
                statusBoolean.value = item.success
                // A failed response shows its errorMessage textZh, or a fixed label when that is
                // absent.
                if (item.success) statusText.value = "成功"
                else statusText.value = item.errorMessage?.textZh ?: "失败"
            }
        }
    }
}
