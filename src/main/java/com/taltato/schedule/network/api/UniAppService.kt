package com.taltato.schedule.network.api

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The teaching system's app API (UniAppServiceCreator): a CAS ticket buys a JWT, which every other
 * request carries in its Authorization header.
 */
interface UniAppService {
    @GET("api/cas/login")
    fun login(@Query("ticket") ticket: String): Call<ResponseBody>

    @GET("api/student/exams")
    fun getExams(@Header("Authorization") jwt: String): Call<ResponseBody>

    @GET("api/student/grades")
    fun getGrades(@Header("Authorization") jwt: String): Call<ResponseBody>

    @GET("api/student/courses")
    fun getCourses(@Header("Authorization") jwt: String): Call<ResponseBody>

    /** The rooms and their occupations on [date] (yyyy-MM-dd). */
    @GET("api/room/empty")
    fun getEmptyClassrooms(@Header("Authorization") jwt: String, @Query("date") date: String): Call<ResponseBody>

    /** A page of the study programmes whose name holds nameZhLike: `{"data": {"data": [programme]}}`. */
    @POST("api/program/search")
    fun searchPrograms(@Header("Authorization") jwt: String, @Body body: com.taltato.schedule.network.api.model.request.uniapp.UniAppSearchProgramRequest): Call<ResponseBody>

    /** The study programme [id]'s modules and courses: `{"data": programme}`. */
    @GET("api/program/{id}")
    fun getProgramById(@Header("Authorization") jwt: String, @Path("id") id: Int): Call<ResponseBody>
}

