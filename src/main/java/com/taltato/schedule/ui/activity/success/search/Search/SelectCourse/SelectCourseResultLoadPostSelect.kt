package com.taltato.schedule.ui.Activity.success.search.Search.SelectCourse

import android.os.Handler
import android.os.Looper

import com.taltato.schedule.ViewModel.LoginSuccessViewModel

internal fun selectCourseResultLoadPostSelect(
    vm: LoginSuccessViewModel,
    cookie: String?,
): Boolean = Handler(Looper.getMainLooper()).post {
    // Each new request id triggers postSelect, but only while a cookie was supplied.
    vm.getRequestIdData().observeForever { requestId ->
        if (requestId != null && cookie != null) vm.postSelect(cookie, requestId)
    }
}
