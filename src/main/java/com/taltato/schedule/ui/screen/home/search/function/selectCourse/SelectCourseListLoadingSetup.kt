/*
 * Registers, on the main thread, a lasting observer on the course-selection data that clears the
 * loading and refresh flags once the data contains "name". Returns whether the registration was
 * queued.
 */
package com.taltato.schedule.ui.screen.home.search.function.selectCourse

import android.os.Handler
import android.os.Looper

import androidx.compose.runtime.MutableState

import com.taltato.schedule.viewmodel.network.NetWorkViewModel

fun selectCourseListLoadingSetup(model: NetWorkViewModel, loading: MutableState<Boolean>, refresh: MutableState<Boolean>): Boolean {
    // Handler.post returns true when the runnable was queued, and observeForever has to be called
    // on the main thread.
    return Handler(Looper.getMainLooper()).post {
        model.selectCourseData.observeForever { data ->
            if (data?.contains("name") == true) {
                loading.value = false
                refresh.value = false
            }
        }
    }
}
