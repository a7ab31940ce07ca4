package com.taltato.schedule.logic.network.repo

import com.taltato.schedule.network.api.model.response.json.zhijian.ZhiJianCourseTableDto
import com.taltato.schedule.network.api.model.response.json.zhijian.ZhiJianMsgResponse
import com.taltato.schedule.network.core.gsonInstance
import okhttp3.Headers

/**
 * The failure check runs first, so parseZhiJianCourses only sees successful bodies, along with
 * mondayDate.
 */
fun zhiJianCoursesParser(
    headers: Headers,
    body: String,
    mondayDate: String
): List<ZhiJianCourseTableDto> {
    // A failed request carries "false" and an optional message; the message is wrapped as the cause
    if (body.contains("false")) {
        // A null msg falls back to the raw body as the cause's message.
        throw Exception(Exception(gsonInstance.fromJson(body, ZhiJianMsgResponse::class.java).msg ?: body))
    }
    return OthersRepository.parseZhiJianCourses(body, mondayDate)
}
