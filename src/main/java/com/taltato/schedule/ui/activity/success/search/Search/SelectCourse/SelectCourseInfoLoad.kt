/*
 * Asks the view model for one course's select info using the cookie, and does nothing when the
 * cookie is null.
 */
package com.taltato.schedule.ui.Activity.success.search.Search.SelectCourse

import com.taltato.schedule.ViewModel.LoginSuccessViewModel

internal fun selectCourseInfoLoad(
    cookie: String?,
    vm: LoginSuccessViewModel,
    courseId: Int
) = cookie?.let { vm.getSelectCourseInfo(it,courseId) }
