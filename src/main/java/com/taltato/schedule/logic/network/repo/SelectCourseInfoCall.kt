/*
 * Builds the Retrofit call for one course's select info; here id comes before cookie.
 */
package com.taltato.schedule.logic.network.repo

import okhttp3.ResponseBody
import retrofit2.Call

suspend fun selectCourseInfoCall(
    id: Int,
    cookie: String
): Call<ResponseBody> {
    return JxglstuRepository.jxglstu.getSelectCourseInfo(id, cookie)
}
