package com.taltato.schedule.network.api

import com.taltato.schedule.logic.model.wx.WXClassmatesResponse
import com.taltato.schedule.logic.model.wx.WXLoginResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

/**
 * The WeChat portal (WXServiceCreator): a CAS ticket buys a TGT, which the other requests carry in
 * their Authorization header.
 */
interface WXService {
    @GET("api/auth/cas")
    fun login(@Query("ticket") ticket: String): Call<WXLoginResponse>

    /** The signed-in student's classmates. */
    @GET("api/user/classmates")
    fun getClassmates(@Header("Authorization") auth: String): Call<WXClassmatesResponse>
}
