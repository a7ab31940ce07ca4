package com.taltato.schedule.logic.network.repo.hfut

import okhttp3.ResponseBody
import retrofit2.Call

/**
 * Defers building the jxglstu getProgramPerformance call for the given cookie and sId until the
 * returned suspend lambda runs.
 */
internal fun programPerformanceCall(cookie: String, sId: Int): suspend () -> Call<ResponseBody> = {
    JxglstuRepository.jxglstu.getProgramPerformance(cookie, sId)
}
