/*
 * Parses a teacher search response body into a TeacherResponse through OthersRepository.
 */
package com.taltato.schedule.logic.network.repo

import com.taltato.schedule.network.api.model.response.json.teacher.TeacherResponse
import okhttp3.Headers

fun teacherSearchParser(
    headers: Headers,
    body: String
): TeacherResponse = OthersRepository.parseTeacherSearch(body)
