/*
 * Requests the course book for one semester and publishes the parsed result, a pair of an Int and
 * a map keyed by Long, into a state holder.
 */
package com.taltato.schedule.logic.network.repo.hfut

import com.taltato.schedule.logic.model.jxglstu.CourseBookBean
import com.taltato.schedule.logic.network.util.launchRequestState
import com.taltato.schedule.logic.util.network.state.StateHolder

suspend fun fetchCourseBook(
    displayStateHolder: StateHolder<Pair<Int, Map<Long, CourseBookBean>>>,
    cookie: String, semester: Int, sId: Int, bizTypeId: Int
){
    // The same semester value goes to both the request and the parser, so the result is parsed for
    // the semester that was requested.
    displayStateHolder.launchRequestState(
        service = { getCourseBookCall(cookie = cookie, bizTypeId = bizTypeId, semester = semester, sId = sId) },
        parse = { headers, body -> parseCourseBookResult(headers, body, semester) }
    )
}
