/*
 * Builds the getFormCookie call with a referer path that embeds the student id and batch id, and
 * sends the same id separately as a string.
 */
package com.taltato.schedule.logic.network.repo

import okhttp3.ResponseBody
import retrofit2.Call

internal fun JxglstuRepository.formCookieCall(
    sId: Int,
    batchId: String,
    cookie: String,
    id: String
): Call<ResponseBody> {
    val studentId = sId.toString()
    // For sId 42 and batchId "7", the path ends with index/42&batchId=7&studentId=42.
    val referer =
        "/for-std/change-major-apply/apply?PARENT_URL=/for-std/change-major-apply/index/$sId&batchId=$batchId&studentId=$sId"
    return jxglstu.getFormCookie(cookie, referer, id, batchId, studentId)
}
