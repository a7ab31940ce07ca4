package com.taltato.schedule.network.api

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/** The teachers' directory (TeacherServiceCreator): teachers by name and research direction. */
interface TeacherService {
    @GET("api/teacher/search")
    fun searchTeacher(@Query("name") name: String, @Query("direction") direction: String): Call<ResponseBody>
}
