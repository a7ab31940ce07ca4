package com.taltato.schedule.network.api

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/** The employment site (WorkSearchServiceCreator): its posts by kind (none: all), campus, text and page. */
interface WorkSearchService {
    @GET("api/jobs")
    fun search(
        @Query("kind") kind: Int?,
        @Query("xqid") xqid: String,
        @Query("value") value: String,
        @Query("page") page: Int
    ): Call<ResponseBody>
}
