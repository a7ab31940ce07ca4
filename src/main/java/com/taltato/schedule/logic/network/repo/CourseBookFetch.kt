/*
 * Requests one student's course books for a semester and business type, and publishes the parsed
 * result into the supplied state holder.
 */
package com.taltato.schedule.logic.network.repo

import com.taltato.schedule.logic.util.network.launchRequestState
import com.taltato.schedule.network.api.model.response.json.jxglstu.lesson.JxglstuTextbook
import com.talvevo.common.logic.state.UiStateHolder

internal suspend fun JxglstuRepository.fetchCourseBook(
    courseBookResponse: UiStateHolder<Pair<Int, Map<Long, JxglstuTextbook>>>,
    cookie: String,
    semester: Int,
    studentId: Int,
    bizTypeId: Int
) {
    // The handler ignores the response headers and hands only the body to parseCourseBook.
    launchRequestState(
        state = courseBookResponse,
        api = { jxglstu.getCourseBook(cookie, studentId, semester, bizTypeId) },
        handler = { _, body -> parseCourseBook(body) }
    )
}
