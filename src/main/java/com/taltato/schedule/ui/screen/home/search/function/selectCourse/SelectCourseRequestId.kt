/*
 * Asks the view model for a request id for a lesson and course, passing both ids as strings, and
 * does nothing when the cookie is null.
 */
package com.taltato.schedule.ui.screen.home.search.function.selectCourse

import com.taltato.schedule.viewmodel.network.NetWorkViewModel

fun selectCourseRequestId(cookie: String?, model: NetWorkViewModel, lessonId: Int, courseId: Int, type: String) {
    cookie?.let {
        model.getRequestID(cookie, lessonId.toString(), courseId.toString(), type)
    }
}
