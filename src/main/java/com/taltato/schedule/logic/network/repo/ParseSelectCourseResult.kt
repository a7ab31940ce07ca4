/*
 * Parser that selectCourseRequestState passes to launchRequestState; it ignores headers and hands
 * the body to JxglstuRepository.parseSelectedList.
 */
package com.taltato.schedule.logic.network.repo

import com.taltato.schedule.network.api.model.response.json.jxglstu.select.JxglstuSelectCourseResponse
import okhttp3.Headers

suspend fun parseSelectCourseResult(
    headers: Headers,
    body: String
): List<JxglstuSelectCourseResponse> {
    return JxglstuRepository.parseSelectedList(body)
}
