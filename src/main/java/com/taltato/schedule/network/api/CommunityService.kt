package com.taltato.schedule.network.api

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

/**
 * The campus community service (CommunityServiceCreator): a CAS ticket buys the token kept under
 * pref "TOKEN", sent back in X-Access-Token.
 */
interface CommunityService {
    @GET("api/auth/cas")
    fun login(@Query("ticket") ticket: String): Call<ResponseBody>

    @GET("api/mine/today")
    fun getToday(@Header("X-Access-Token") token: String): Call<ResponseBody>

    /** This term's lessons: the student's own, or with [userId] a friend's. */
    @GET("api/schedule/course")
    fun getCourses(@Header("X-Access-Token") token: String, @Query("userId") userId: String?): Call<ResponseBody>

    /** The term's average grade: GPA, rankings and each course's score. */
    @GET("api/score/avgGrade")
    fun getAvgGrade(@Header("X-Access-Token") token: String, @Query("semester") semester: Int): Call<ResponseBody>
}
