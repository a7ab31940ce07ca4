/*
 * Passes the cookie to secondClass.checkLogin and returns that Retrofit call without executing it.
 */
package com.taltato.schedule.logic.network.repo

import okhttp3.ResponseBody
import retrofit2.Call

internal suspend fun OthersRepository.checkSecondClassLoginCall(cookie: String): Call<ResponseBody> {
    return secondClass.checkLogin(cookie)
}
