/*
 * Asks the view model for a request ID to select a course, and sends nothing when the cookie is
 * null.
 */
package com.taltato.schedule.ui.activity.home.search.functions.selectCourse

import com.taltato.schedule.viewmodel.NetWorkViewModel

fun selectCourseResultRequest(
    cookie: String?,
    vm: NetWorkViewModel,
    lessonId: Int,
    courseId: Int,
    type: String
) {
    if (cookie != null) {
        vm.getRequestID(cookie, lessonId.toString(), courseId.toString(), type)
    }
}
