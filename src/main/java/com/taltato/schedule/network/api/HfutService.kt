package com.taltato.schedule.network.api

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET

/** The university's main site (HfutServiceCreator): its page of departments. */
interface HfutService {
    @GET("yxsz.htm")
    fun getDepartments(): Call<ResponseBody>
}
