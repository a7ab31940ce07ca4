/*
 * Runs the cancel-transfer request through launchRequestState and publishes the outcome into the
 * given Boolean state holder.
 */
package com.taltato.schedule.logic.network.repo.hfut

import com.taltato.schedule.logic.network.util.launchRequestState
import com.taltato.schedule.logic.util.network.state.StateHolder

//取消调专业申请
suspend fun cancelTransferState(
    displayStateHolder: StateHolder<Boolean>,
    sId: Int, batchId: String,
    cookie: String,
    id: String
){
    // The parser ignores headers and body and always yields false, and cancelTransferHeadersCheck
    // passes every response.
    displayStateHolder.launchRequestState(
        service = { cancelTransferCall(sId, batchId, cookie, id) },
        parse = { _, _ ->
            false
        },
        headersCheck= cancelTransferHeadersCheck
    )
}
