/*
 * Builds a suspend function that takes an sId, runs getProgramCall with the captured cookie
 * through launchRequestState, and parses the result with getProgramParser into programData.
 */
package com.taltato.schedule.logic.network.repo.hfut

import com.taltato.schedule.logic.model.jxglstu.ProgramResponse
import com.taltato.schedule.logic.network.util.launchRequestState
import com.taltato.schedule.logic.util.network.state.StateHolder

internal fun getProgramRequest(
    programData: StateHolder<ProgramResponse>,
    cookie: String
): suspend (Int) -> Unit = { sId: Int ->
    programData.launchRequestState(
        getProgramCall(cookie, sId),
        getProgramParser
    )
}
