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
    // --- functions of the 查询中心 tab ---
    /** The school bus timetable. */
    @GET("api/bus/list")
    fun getBus(@Header("X-Access-Token") token: String): Call<ResponseBody>

    /** One page of the fail rates of the courses named like [name] (only [courseMetaId]'s when given). */
    @GET("api/course/failRate")
    fun searchFailRate(
        @Header("X-Access-Token") token: String,
        @Query("name") name: String,
        @Query("pageNum") page: Int,
        @Query("courseMetaId") courseMetaId: String?
    ): Call<ResponseBody>

    /** The student's bookings of community venues. */
    @GET("api/appointment/mine")
    fun getAppointments(@Header("X-Access-Token") token: String): Call<ResponseBody>

    @GET("api/stu/apps")
    fun getStuApps(@Header("X-Access-Token") token: String): Call<ResponseBody>

    /** The student's dormitory: campus, building, room. */
    @GET("api/dormitory/mine")
    fun getDormitory(@Header("X-Access-Token") token: String): Call<ResponseBody>

    /** The residents of a room. */
    @GET("api/dormitory/info")
    fun getDormitoryInfo(
        @Header("X-Access-Token") token: String,
        @Query("campus") campus: String,
        @Query("room") room: String,
        @Query("dormitory") dormitory: String
    ): Call<ResponseBody>

    /** The hygiene checks of the student's room in [semester], only [week]'s when given. */
    @GET("api/dormitory/score")
    fun getDormitoryScoreDetail(
        @Header("X-Access-Token") token: String,
        @Query("week") week: Int?,
        @Query("semester") semester: String
    ): Call<ResponseBody>

    /** The copies of the books whose call number starts with [callNo]: place and state. */
    @GET("api/library/position")
    fun getBookPosition(@Header("X-Access-Token") token: String, @Query("callNo") callNo: String): Call<ResponseBody>
}
