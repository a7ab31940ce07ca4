package com.taltato.schedule.network.api

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

/**
 * The one-stop portal (OneServiceCreator): a CAS ticket buys the token kept under pref "bearer",
 * sent back as "Authorization: Bearer <token>".
 */
interface OneService {
    @GET("api/auth/cas")
    fun login(@Query("ticket") ticket: String): Call<ResponseBody>

    /** Whether the token is still logged in. */
    @GET("api/user/info")
    fun checkLogin(@Header("Authorization") auth: String): Call<ResponseBody>

    /** The student's fees of this term. */
    @GET("api/pay/fee")
    fun getPay(@Header("Authorization") auth: String): Call<ResponseBody>
}
