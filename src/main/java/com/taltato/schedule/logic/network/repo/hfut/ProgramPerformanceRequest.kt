/*
 * Returns a suspend function that takes an sId and pairs programPerformanceCall with
 * programPerformanceParser in launchRequestState, so the parsed ProgramBean lands in
 * programPerformanceData. The cookie is fixed when the function is built, and sId is supplied on
 * each invocation.
 */
package com.taltato.schedule.logic.network.repo.hfut

import com.taltato.schedule.logic.model.jxglstu.ProgramBean
import com.taltato.schedule.logic.network.util.launchRequestState
import com.taltato.schedule.logic.util.network.state.StateHolder

internal fun programPerformanceRequest(
    programPerformanceData: StateHolder<ProgramBean>,
    cookie: String
): suspend (Int) -> Unit = { sId: Int ->
    programPerformanceData.launchRequestState(
        programPerformanceCall(cookie, sId),
        programPerformanceParser
    )
}
