package com.taltato.schedule.network.api

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

/** A teaching-affairs office's site (AcademicServiceCreator, AcademicXCServiceCreator): its news list, a page at a time. */
interface AcademicService {
    @GET("news/list/{page}.htm")
    fun getNews(@Path("page") page: Int): Call<ResponseBody>
}
