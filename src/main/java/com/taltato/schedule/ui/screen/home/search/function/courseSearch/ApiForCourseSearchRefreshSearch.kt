/*
 * Builds a suspend block that calls vm.searchCourse with the given course name and code and a null
 * className. When cookie is null, no request is sent and the block returns null, which is why the
 * return type is nullable.
 */
package com.taltato.schedule.ui.screen.home.search.function.courseSearch

import androidx.compose.runtime.MutableIntState

import com.taltato.schedule.viewmodel.network.NetWorkViewModel

import kotlinx.coroutines.CoroutineScope

internal fun ApiForCourseSearchRefreshSearch(
    cookie: String?,
    semester: MutableIntState,
    vm: NetWorkViewModel,
    courseName: String,
    courseId: String
): suspend CoroutineScope.()->Unit?{
    return {
        if(cookie != null)
            vm.searchCourse(
                cookie = cookie,
                className = null,
                courseName = courseName,
                semester = semester.intValue,
                courseCode = courseId
            )
        else null
    }
}
