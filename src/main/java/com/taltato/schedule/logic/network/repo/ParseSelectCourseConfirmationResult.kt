/*
 * Parser in the (Headers, String) shape that launchRequestState is given; it ignores headers and
 * passes the body text to JxglstuRepository.parseSelectCourseConfirmation, which returns
 * confirmations keyed by type.
 */
package com.taltato.schedule.logic.network.repo

import com.taltato.schedule.network.api.model.response.json.jxglstu.JxglstuSelectedCourseConfirmation
import com.taltato.schedule.network.api.model.response.json.jxglstu.JxglstuSelectedCourseConfirmationType
import okhttp3.Headers

suspend fun parseSelectCourseConfirmationResult(
    headers: Headers,
    string: String
): Map<
        JxglstuSelectedCourseConfirmationType,
        List<JxglstuSelectedCourseConfirmation>
        > {
    return JxglstuRepository.parseSelectCourseConfirmation(string)
}
