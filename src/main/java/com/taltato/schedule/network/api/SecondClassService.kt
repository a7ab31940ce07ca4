package com.taltato.schedule.network.api

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

/** The second classroom (SecondClassServiceCreator): its activities, a page at a time, on the session cookie. */
interface SecondClassService {
    @GET("api/activity/list")
    fun getActivities(@Header("Cookie") cookie: String, @Query("page") page: Int): Call<ResponseBody>
}
