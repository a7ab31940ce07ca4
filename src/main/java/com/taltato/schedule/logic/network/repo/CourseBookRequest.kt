/*
 * Chains two lookups, so the course-book request runs with the Int that the business-type holder
 * yields as its bizTypeId.
 */
package com.taltato.schedule.logic.network.repo

import com.taltato.schedule.network.api.model.response.json.jxglstu.lesson.JxglstuTextbook
import com.taltato.schedule.ui.component.network.onListenStateHolderForNetwork
import com.talvevo.common.logic.state.UiStateHolder

// Waits for the business type id before requesting the course books
internal suspend fun JxglstuRepository.courseBookRequest(
    bizTypeIdResponse: UiStateHolder<Int>,
    courseBookResponse: UiStateHolder<Pair<Int, Map<Long, JxglstuTextbook>>>,
    cookie: String,
    semester: Int,
    studentId: Int
) {
    // Both holders go to the listener; cookie, semester and studentId are captured unchanged from
    // this call and forwarded to fetchCourseBook.
    onListenStateHolderForNetwork(bizTypeIdResponse, courseBookResponse) { bizTypeId ->
        fetchCourseBook(courseBookResponse, cookie, semester, studentId, bizTypeId)
    }
}
