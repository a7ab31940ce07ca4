package com.taltato.schedule.logic.network.repo.hfut

import com.taltato.schedule.logic.network.util.launchRequestState
import com.taltato.schedule.logic.util.network.state.StateHolder

/**
 * Builds a suspend function that takes an sId, combines it with the captured lessonId, courseId,
 * cookie and type in requestIdCall, and stores the raw body string in requestIdData via
 * launchRequestState.
 */
internal fun requestIdRequest(
    requestIdData: StateHolder<String>,
    lessonId: Int,
    courseId: Int,
    cookie: String,
    type: String
): suspend (Int) -> Unit = { sId: Int ->
    requestIdData.launchRequestState(
        requestIdCall(sId, lessonId, courseId, cookie, type),
        requestIdParser
    )
}
