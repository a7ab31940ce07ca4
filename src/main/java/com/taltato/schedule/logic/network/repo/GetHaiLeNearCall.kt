/*
 * Converts the near-position DTO with toRequestBody, passes the result to haiLe.getNearPlaces and
 * returns that Retrofit call without executing it.
 */
package com.taltato.schedule.logic.network.repo

import com.taltato.schedule.logic.model.dto.toRequestBody
import com.taltato.schedule.network.api.model.request.haile.HaiLeNearPositionRequestDto
import okhttp3.ResponseBody
import retrofit2.Call

internal suspend fun OthersRepository.getHaiLeNearCall(
    dto: HaiLeNearPositionRequestDto
): Call<ResponseBody> {
    return haiLe.getNearPlaces(dto.toRequestBody())
}
