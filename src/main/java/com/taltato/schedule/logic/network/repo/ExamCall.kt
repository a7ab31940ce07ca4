/*
 * Builds the getExam call, passing the student id as a decimal string.
 */
package com.taltato.schedule.logic.network.repo

import okhttp3.ResponseBody
import retrofit2.Call

internal fun JxglstuRepository.examCall(
    cookie: String,
    sId: Int
): Call<ResponseBody> {
    return jxglstu.getExam(cookie, sId.toString())
}
