/*
 * Builds an unexecuted date-range Call through HuiXinRepository.huiXin, passing auth and both time
 * strings unchanged.
 */
package com.taltato.schedule.logic.network.repo

import retrofit2.Call
import okhttp3.ResponseBody

internal suspend fun searchDateRequest(
    auth: String,
    timeFrom: String,
    timeTo: String,
): Call<ResponseBody> {
    return HuiXinRepository.huiXin.searchDate(auth, timeFrom, timeTo)
}
