/*
 * Chains two requests: onListenStateHolderForNetwork gets the bizTypeId holder and the course-list
 * holder, and its block passes the bizTypeId it receives to selectCourseRequestState, which fills
 * selectCourseData.
 */
package com.taltato.schedule.logic.network.repo

import com.taltato.schedule.network.api.model.response.json.jxglstu.select.JxglstuSelectCourseResponse
import com.taltato.schedule.ui.component.network.onListenStateHolderForNetwork
import com.talvevo.common.logic.state.UiStateHolder

/**
 * 选课
 */
suspend fun listenSelectCourse(
    bizTypeIdResponse: UiStateHolder<Int>,
    selectCourseData: UiStateHolder<List<JxglstuSelectCourseResponse>>,
    cookie: String,
    sId: Int
) {
    // selectCourseRequestState takes its arguments in a different order from this function:
    // bizTypeId, then sId, then cookie.
    onListenStateHolderForNetwork(
        bizTypeIdResponse,
        selectCourseData
    ) { bizTypeId ->
        selectCourseRequestState(selectCourseData, bizTypeId, sId, cookie)
    }
}
