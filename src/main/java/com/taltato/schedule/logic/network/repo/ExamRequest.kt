/*
 * Fetches one student's exams and fills the given holder: examCall supplies the request and
 * parseExamResponse turns the body into the list.
 */
package com.taltato.schedule.logic.network.repo

import com.taltato.schedule.logic.util.network.launchRequestState
import com.taltato.schedule.network.api.model.response.html.JxglstuExam
import com.talvevo.common.logic.state.UiStateHolder

internal suspend fun JxglstuRepository.getExamInto(
    examHolder: UiStateHolder<List<JxglstuExam>>,
    cookie: String,
    sId: Int
) {
    launchRequestState(
        state = examHolder,
        api = { examCall(cookie, sId) },
        handler = { headers, body -> parseExamResponse(headers, body) }
    )
}
