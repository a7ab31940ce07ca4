/*
 * Declares the Retrofit call that posts the CAS login form, with the target service in the query
 * and the credentials, captcha and execution value in the body.
 */
package com.taltato.schedule.network.api

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The login post (LoginServiceCreator): a 302 whose Location carries the ticket on success.
 */
interface CasLoginService {
    @FormUrlEncoded
    @POST("cas/login")
    fun login(
        @Query("service") service: String,
        @Field("username") username: String,
        @Field("password") password: String,
        @Field("captcha") captcha: String,
        @Field("execution") execution: String,
        @Field("_eventId") eventId: String = "submit"
    ): Call<ResponseBody>
}
