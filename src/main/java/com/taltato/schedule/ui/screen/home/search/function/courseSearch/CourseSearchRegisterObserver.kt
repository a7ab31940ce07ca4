/*
 * Subscribes to the view model's course data from the main thread and closes the search UI once a
 * "200" response arrives.
 */
package com.taltato.schedule.ui.screen.home.search.function.courseSearch

import android.os.Handler
import android.os.Looper

import androidx.compose.runtime.MutableState

import com.taltato.schedule.viewmodel.network.NetWorkViewModel

// observeForever must be called on the main thread
suspend fun courseSearchRegisterObserver(
    vm: NetWorkViewModel,
    showSearch: MutableState<Boolean>,
    loading: MutableState<Boolean>
) = Handler(Looper.getMainLooper()).post {
    vm.courseData.observeForever { rsp ->
        rsp?.let { response ->
            if (response == "200") {
                // Null or non-"200" values leave both flags unchanged.
                showSearch.value = false
                loading.value = false
            }
        }
    }
}
