/*
 * Loads the selected-course confirmation into holder: launchRequestState gets a block that builds
 * the Retrofit call from cookie and sId, plus parseSelectCourseConfirmationResult, which turns the
 * response into lists grouped by confirmation type.
 */
package com.taltato.schedule.logic.network.repo

import com.taltato.schedule.logic.util.network.launchRequestState
import com.taltato.schedule.network.api.model.response.json.jxglstu.JxglstuSelectedCourseConfirmation
import com.taltato.schedule.network.api.model.response.json.jxglstu.JxglstuSelectedCourseConfirmationType
import com.talvevo.common.logic.state.UiStateHolder

suspend fun listenSelectCourseConfirmation(
    holder:
    UiStateHolder<
            Map<
                    JxglstuSelectedCourseConfirmationType,
                    List<JxglstuSelectedCourseConfirmation>
                    >
            >,
    cookie: String,
    sId: Int
) {
    // The call is passed as a lambda rather than built here, so it is created only when
    // launchRequestState invokes that block.
    launchRequestState(
        holder,
        { selectCourseConfirmationCall(cookie, sId) },
        ::parseSelectCourseConfirmationResult
    )
}
