package com.taltato.schedule.network.api

import com.google.gson.JsonObject
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The ZhiJian teaching platform (ZhiJianServiceCreator): a CAS ticket buys the token kept under
 * pref "ZhiJian", sent back in Authorization.
 */
interface ZhiJianService {
    @GET("api/auth/cas")
    fun login(@Query("ticket") ticket: String): Call<ResponseBody>

    @GET("api/auth/check")
    fun checkLogin(@Header("Authorization") token: String): Call<ResponseBody>

    @POST("api/course/week")
    fun getCourses(@Header("Authorization") token: String, @Body body: JsonObject): Call<ResponseBody>
}
