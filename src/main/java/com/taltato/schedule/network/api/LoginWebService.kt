package com.taltato.schedule.network.api

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * A campus-network portal (LoginWebServiceCreator for 宣城, LoginWebHefeiServiceCreator for 合肥):
 * each answers with its page's text, 登录成功 for a login and 已使用… for a logout.
 */
interface LoginWebService {
    @FormUrlEncoded
    @POST("login")
    fun login(@Field("account") account: String, @Field("password") password: String): Call<String>

    @GET("logout")
    fun logout(@Query("account") account: String): Call<String>
}
