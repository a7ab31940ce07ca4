package com.taltato.schedule.network.api

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/** The office hall (OfficeHallServiceCreator): its search of matters by text, a page at a time. */
interface OfficeHallService {
    @GET("api/search")
    fun search(@Query("text") text: String, @Query("page") page: Int): Call<ResponseBody>
}
