/*
 * Requests the form cookie for one student and batch, and stores the value taken from the response
 * headers in fromCookie through launchRequestState.
 */
package com.taltato.schedule.logic.network.repo

import com.taltato.schedule.logic.util.network.launchRequestState
import com.talvevo.common.logic.state.UiStateHolder

internal suspend fun JxglstuRepository.getFormCookieInto(
    fromCookie: UiStateHolder<String>,
    batchId: String,
    cookie: String,
    id: String,
    sId: Int
) {
    launchRequestState(
        state = fromCookie,
        api = { formCookieCall(sId, batchId, cookie, id) },
        handler = { headers, body -> parseFormCookieResponse(headers, body) }
    )
}
