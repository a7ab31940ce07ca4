package com.taltato.schedule.network.api

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

/** The second classroom (SecondClassServiceCreator): its login by a CAS ticket, whether a session is still logged in, its activities, a page at a time, on the session cookie. */
interface SecondClassService {
    @GET("api/auth/cas")
    fun login(@Query("ticket") ticket: String): Call<ResponseBody>

    @GET("api/auth/check")
    fun checkLogin(@Header("Cookie") cookie: String): Call<ResponseBody>

    @GET("api/activity/list")
    fun getActivities(@Header("Cookie") cookie: String, @Query("page") page: Int): Call<ResponseBody>
}
