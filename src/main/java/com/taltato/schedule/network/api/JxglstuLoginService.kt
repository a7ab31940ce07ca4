package com.taltato.schedule.network.api

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Url

/**
 * One step of the teaching system's single sign-on (JxglstuServiceCreator, redirects not followed).
 */
interface JxglstuLoginService {
    @GET
    fun step(@Url url: String, @Header("Cookie") cookie: String?): Call<ResponseBody>
}
