/*
 * Starts a course search through the view model for the chosen semester. It does nothing if the
 * cookie is null.
 */
package com.taltato.schedule.ui.activity.home.search.functions.courseSearch

import androidx.compose.runtime.MutableIntState

import com.taltato.schedule.viewmodel.network.NetWorkViewModel

suspend fun apiForCourseSearchRefreshSearch(
    cookie: String?,
    semesterDelegate: MutableIntState,
    vm: NetWorkViewModel,
    courseName: String,
    courseId: String
){
    cookie?.let {
        // The semester is read from semesterDelegate when the call is made, and className is
        // always null here.
        vm.searchCourse(
            cookie = it,
            className = null,
            courseName = courseName,
            semester = semesterDelegate.intValue,
            courseCode = courseId
        )
    }
}
