/*
 * Parser in the (Headers, String) form; headers are ignored and
 * JxglstuRepository.parseSelectedCourses turns the body into course details.
 */
package com.taltato.schedule.logic.network.repo

import com.taltato.schedule.network.api.model.response.json.jxglstu.select.JxglstuSelectCourseDetailResponse
import okhttp3.Headers

suspend fun parseSelectedCoursesResult(
    headers: Headers,
    body: String
): List<JxglstuSelectCourseDetailResponse> {
    return JxglstuRepository.parseSelectedCourses(body)
}
