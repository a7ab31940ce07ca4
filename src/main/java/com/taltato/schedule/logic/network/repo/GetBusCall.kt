/*
 * Returns the Retrofit call from hfut.getBus, not yet executed, so the caller decides when to run
 * it.
 */
package com.taltato.schedule.logic.network.repo

import okhttp3.ResponseBody
import retrofit2.Call

internal suspend fun OthersRepository.getBusCall(): Call<ResponseBody> {
    return hfut.getBus()
}
