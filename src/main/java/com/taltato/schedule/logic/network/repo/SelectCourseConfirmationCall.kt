/*
 * Builds the Retrofit call for the selected-course confirmation without executing it, adding the
 * semester from SemesterParser.getSemester to cookie and sId.
 */
package com.taltato.schedule.logic.network.repo

import com.taltato.schedule.logic.util.parse.SemesterParser
import okhttp3.ResponseBody
import retrofit2.Call

suspend fun selectCourseConfirmationCall(
    cookie: String,
    sId: Int
): Call<ResponseBody> {
    return JxglstuRepository.jxglstu.getSelectCourseConfirmation(
        cookie,sId, SemesterParser.getSemester()
    )
}
