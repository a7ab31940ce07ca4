package com.taltato.schedule.ui.activity.home.search.functions.selectCourse

import android.os.Handler
import android.os.Looper

import com.taltato.schedule.logic.util.network.state.SingleForeverObserver
import com.taltato.schedule.viewmodel.NetWorkViewModel

private val requestIdObserver = SingleForeverObserver<String?>()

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
        // Each call replaces the observer of the last call, so each new ID is posted once.
        requestIdObserver.observe(vm.requestIdData) { id ->
            if (id != null && cookie != null) {
                vm.postSelect(cookie, id)
            }
        }
    }
}
