package com.taltato.schedule.network.api

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

/** The student site (StuServiceCreator): its login by a CAS ticket, and whether a session is still logged in. */
interface StuService {
    @GET("api/auth/cas")
    fun login(@Query("ticket") ticket: String): Call<ResponseBody>

    @GET("api/auth/check")
    fun checkLogin(@Header("Cookie") cookie: String): Call<ResponseBody>
}
