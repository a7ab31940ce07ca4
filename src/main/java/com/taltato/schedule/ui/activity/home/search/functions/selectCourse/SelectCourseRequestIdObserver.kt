package com.taltato.schedule.ui.activity.home.search.functions.selectCourse

import android.os.Handler
import android.os.Looper

import com.taltato.schedule.viewmodel.NetWorkViewModel

/**
 * Returns whether the registration was queued on the main thread, not whether a selection was
 * posted.
 */
fun observeSelectCourseRequestId(
    vm: NetWorkViewModel,
    cookie: String?
): Boolean {
    // observeForever must be called on the main thread
    return Handler(Looper.getMainLooper()).post {
        // Each call adds another observer, so repeated calls post each new ID once per observer.
        vm.requestIdData.observeForever { id ->
            if (id != null && cookie != null) {
                vm.postSelect(cookie, id)
            }
        }
    }
}
