/*
 * Passes the cookie to pe.checkLogin and returns that Retrofit call without executing it.
 */
package com.taltato.schedule.logic.network.repo

import okhttp3.ResponseBody
import retrofit2.Call

internal suspend fun OthersRepository.checkPeLoginCall(cookie: String): Call<ResponseBody> {
    return pe.checkLogin(cookie)
}
