/*
 * Builds the Retrofit call for one selected course; sId and courseId are sent as strings.
 */
package com.taltato.schedule.logic.network.repo

import okhttp3.ResponseBody
import retrofit2.Call

suspend fun selectedCourseCall(
    sId: Int,
    courseId: Int,
    cookie: String
): Call<ResponseBody> {
    return JxglstuRepository.jxglstu.getSelectedCourse(sId.toString(),courseId.toString(),cookie)

}
