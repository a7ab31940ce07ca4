package com.taltato.schedule.logic.network.repo

import com.taltato.schedule.network.api.model.request.haile.HaiLeDeviceDetailRequest
import okhttp3.ResponseBody
import retrofit2.Call

/**
 * The request bean is handed to the call as given, with no checks here.
 */
internal suspend fun OthersRepository.getHaiLDeviceDetailCall(
    bean: HaiLeDeviceDetailRequest
): Call<ResponseBody> {
    return haiLe.getDeviceDetail(bean)
}
