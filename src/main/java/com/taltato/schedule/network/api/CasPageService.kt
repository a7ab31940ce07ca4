package com.taltato.schedule.network.api

import com.taltato.schedule.network.api.model.response.json.cas.CasFlavorSessionResponse
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

/**
 * The CAS login page and its captcha (GetCookieServiceCreator).
 */
interface CasPageService {
    /** The login page: its hidden "execution" value, and the SESSION cookie it sets. */
    @GET("cas/login")
    fun getLoginPage(@Query("service") service: String): Call<String>

    /** Whether this account must type a captcha on this session ("vercode"). */
    @GET("cas/vercode")
    fun getFlavorSession(
        @Query("username") username: String,
        @Header("Cookie") cookie: String
    ): Call<CasFlavorSessionResponse>

    /** The captcha image of the session. */
    @GET("cas/vercode/image")
    fun getCaptcha(@Header("Cookie") cookie: String): Call<ResponseBody>
}
