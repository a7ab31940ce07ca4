/*
 * Adapts parseJxglstuExamInner to the headers-and-body handler shape, turning only the body into
 * the exam list.
 */
package com.taltato.schedule.logic.network.repo

import com.taltato.schedule.network.api.model.response.html.JxglstuExam
import okhttp3.Headers

internal suspend fun JxglstuRepository.parseExamResponse(headers: Headers, body: String): List<JxglstuExam> {
    return parseJxglstuExamInner(body)
}
