/*
 * Turns the current search-form state into a course search request on the view model, and does
 * nothing without a cookie.
 */
package com.taltato.schedule.ui.screen.home.search.function.courseSearch

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

import com.taltato.schedule.viewmodel.network.NetWorkViewModel

suspend fun courseSearchRefreshCourse(
    cookie: String?,
    semester: MutableIntState,
    vm: NetWorkViewModel,
    className: MutableState<String>,
    courseName: MutableState<String>,
    courseId: MutableState<String>
) {
    // A null cookie skips the search entirely and leaves every state holder untouched.
    cookie?.let { cookie ->
        val semesterNumber = semester.intValue
        vm.searchCourse(
            cookie,
            className.value,
            courseName.value,
            semesterNumber,
            courseId.value
        )
    }
}
