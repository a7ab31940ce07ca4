/*
 * Registers, on the main thread, an observer on the request-id data that submits the course
 * selection once an id arrives. It uses the cookie captured when this function was called, and
 * returns whether the registration was queued.
 */
package com.taltato.schedule.ui.screen.home.search.function.selectCourse

import android.os.Handler
import android.os.Looper

import com.taltato.schedule.logic.util.network.state.SingleForeverObserver
import com.taltato.schedule.viewmodel.network.NetWorkViewModel

/**
 * A single file-level observer that is shared by every call.
 */
private val requestIdObserver = SingleForeverObserver<String?>()

fun selectCourseRequestIdObserver(model: NetWorkViewModel, cookie: String?): Boolean {
    return Handler(Looper.getMainLooper()).post {
        requestIdObserver.observe(model.requestIdData) { id ->
            if (id != null && cookie != null) {
                model.postSelect(cookie, id)
            }
        }
    }
}
