/*
 * Parser in the (Headers, String) shape used by the request helpers; headers are unused and the
 * body goes to JxglstuRepository.parseSelectCourseInfo.
 */
package com.taltato.schedule.logic.network.repo

import com.taltato.schedule.network.api.model.response.json.jxglstu.select.JxglstuSelectCourseDetailResponse
import okhttp3.Headers

suspend fun parseSelectCourseInfoResult(
    headers: Headers,
    body: String
): List<JxglstuSelectCourseDetailResponse> {
    return JxglstuRepository.parseSelectCourseInfo(body)
}
