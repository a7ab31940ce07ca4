package com.taltato.schedule.network.api

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

/**
 * The campus-card platform (HuiXinServiceCreator): a CAS ticket buys the token kept under pref
 * "auth", sent back as "synjones-auth: bearer <token>".
 */
interface HuiXinService {
    @GET("api/auth/cas")
    fun login(@Query("ticket") ticket: String): Call<ResponseBody>

    /** The card: owner, balances and automatic top-up settings. */
    @GET("api/card/info")
    fun getCard(@Header("synjones-auth") auth: String): Call<ResponseBody>

    /** One page of the bills whose description holds [info] (blank: all), newest first. */
    @GET("api/card/bills")
    fun searchBills(
        @Header("synjones-auth") auth: String,
        @Query("info") info: String,
        @Query("current") page: Int,
        @Query("size") size: Int,
    ): Call<ResponseBody>

    /** What was spent from [timeFrom] to [timeTo] (yyyy-MM-dd, both included). */
    @GET("api/card/range")
    fun searchDate(
        @Header("synjones-auth") auth: String,
        @Query("timeFrom") timeFrom: String,
        @Query("timeTo") timeTo: String,
    ): Call<ResponseBody>

    /** The balance of a fee account (electricity, campus network, shower ...) of [type]. */
    @GET("api/fee")
    fun getFee(
        @Header("synjones-auth") auth: String,
        @Query("feeitemid") type: Int,
        @Query("room") room: String?,
        @Query("building") building: String?,
    ): Call<ResponseBody>
}
