package com.taltato.schedule.logic.network.repo.hfut

import okhttp3.ResponseBody
import retrofit2.Call

/**
 * Defers the jxglstu getRequestID call. The three Int ids are converted to strings before being
 * passed with cookie and type, so an sId of 123 is sent as "123".
 */
internal fun requestIdCall(
    sId: Int,
    lessonId: Int,
    courseId: Int,
    cookie: String,
    type: String
): suspend () -> Call<ResponseBody> = {
    JxglstuRepository.jxglstu.getRequestID(
        sId.toString(),
        lessonId.toString(),
        courseId.toString(),
        cookie,
        type
    )
}
