/*
 * Forwards the given HaiLeDeviceDetailRequestBody as is to haiLe.getDeviceDetail and returns the
 * resulting Retrofit call without executing it.
 */
package com.taltato.schedule.logic.network.repo

import com.taltato.schedule.logic.model.HaiLeDeviceDetailRequestBody
import okhttp3.ResponseBody
import retrofit2.Call

internal suspend fun OthersRepository.getHaiLDeviceDetailCall(
    bean: HaiLeDeviceDetailRequestBody
): Call<ResponseBody> {
    return haiLe.getDeviceDetail(bean)
}
