/*
 * Builds the Retrofit request that cancels a major-transfer application, using the student id,
 * batch id, cookie and application id.
 */
package com.taltato.schedule.logic.network.repo.hfut

import com.taltato.schedule.logic.network.repo.JxglstuRepository
import okhttp3.ResponseBody
import retrofit2.Call

fun cancelTransferCall(
    sId: Int,
    batchId: String,
    cookie: String,
    id: String,
): Call<ResponseBody> {
    // The student id is sent as text, and the same id and batch id are also placed in a relative
    // referer path to the apply page.
    return JxglstuRepository.jxglstu.cancelTransfer(
        cookie = cookie,
        batchId = batchId,
        sId = sId.toString(),
        id = id,
        referer = "/for-std/change-major-apply/apply?PARENT_URL=/for-std/change-major-apply/index/${sId}&batchId=${batchId}&studentId=${sId}"
    )
}
