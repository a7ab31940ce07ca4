/*
 * Waits for a request ID from the view model and then submits the course selection with it and the
 * given cookie, registering from the main thread.
 */
package com.taltato.schedule.ui.Activity.success.search.Search.SelectCourse

import android.os.Handler
import android.os.Looper

import com.taltato.schedule.ViewModel.LoginSuccessViewModel
import com.taltato.schedule.logic.util.network.state.SingleForeverObserver

private val requestIdObserver = SingleForeverObserver<String?>()

internal fun selectCourseResultLoadPostSelect(
    vm: LoginSuccessViewModel,
    cookie: String?,
): Boolean = Handler(Looper.getMainLooper()).post {
    // The selection is posted only when both the request ID and the cookie are non-null.
    requestIdObserver.observe(vm.getRequestIdData()) { requestId ->
        if (requestId != null && cookie != null) vm.postSelect(cookie, requestId)
    }
}
