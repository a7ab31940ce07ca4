/*
 * Asks the view model for a selection request ID, passing the lesson and course IDs as strings,
 * and does nothing when the cookie is null.
 */
package com.taltato.schedule.ui.Activity.success.search.Search.SelectCourse

import com.taltato.schedule.ViewModel.LoginSuccessViewModel

internal fun selectCourseResultLoadRequest(
    cookie: String?,
    vm: LoginSuccessViewModel,
    lessonId: Int,
    courseId: Int,
    type: String,
) {
    if (cookie != null) vm.getRequestID(cookie, lessonId.toString(), courseId.toString(), type)
}
