package com.taltato.schedule.logic.network.repo.hfut

import okhttp3.ResponseBody
import retrofit2.Call

/**
 * Defers building the jxglstu getProgramCompletion call for the given cookie until the returned
 * suspend lambda runs.
 */
internal fun programCompletionCall(cookie: String): suspend () -> Call<ResponseBody> = {
    JxglstuRepository.jxglstu.getProgramCompletion(cookie)
}
