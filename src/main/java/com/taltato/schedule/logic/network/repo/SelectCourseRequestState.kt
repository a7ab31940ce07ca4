/*
 * Runs the course-list request for one bizTypeId through launchRequestState and stores the parsed
 * result in selectCourseData; listenSelectCourse calls it from its listener block.
 */
package com.taltato.schedule.logic.network.repo

import com.taltato.schedule.logic.util.network.launchRequestState
import com.taltato.schedule.network.api.model.response.json.jxglstu.select.JxglstuSelectCourseResponse
import com.talvevo.common.logic.state.UiStateHolder

suspend fun selectCourseRequestState(
    selectCourseData: UiStateHolder<List<JxglstuSelectCourseResponse>>,
    bizTypeId: Int,
    sId: Int,
    cookie: String
) {
    launchRequestState(
        selectCourseData,
        { selectCourseRequest(bizTypeId, sId, cookie) },
        ::parseSelectCourseResult
    )
}
