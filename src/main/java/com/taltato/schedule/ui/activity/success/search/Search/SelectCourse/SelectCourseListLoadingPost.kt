/*
 * Registers, on the main thread, a lifecycle-free observer of the view model's course-list data,
 * whose callback updates the loading and refresh flags.
 */
package com.taltato.schedule.ui.Activity.success.search.Search.SelectCourse

import android.os.Handler
import android.os.Looper

import androidx.compose.runtime.MutableState

import com.taltato.schedule.ViewModel.LoginSuccessViewModel

/**
 * The result is the Boolean from Handler.post, telling whether the registration was queued.
 */
internal fun selectCourseListLoadingPost(
    vm: LoginSuccessViewModel,
    loading: MutableState<Boolean>,
    refresh: MutableState<Boolean>,
): Boolean = Handler(Looper.getMainLooper()).post {
    vm.getSelectCourseData().observeForever(selectCourseListLoadingCallback(loading, refresh))
}
