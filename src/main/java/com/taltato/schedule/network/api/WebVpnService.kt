package com.taltato.schedule.network.api

import com.google.gson.JsonObject
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header

/**
 * The campus WebVPN portal (LoginWebVpnServiceCreator).
 */
interface WebVpnService {
    /** Hands out the visitor's ticket as the cookie "webvpn_ticket". */
    @GET("login")
    fun getTicket(): Call<ResponseBody>

    /** {"logined": Boolean}: whether the ticket's session has passed the CAS login. */
    @GET("user/info")
    fun getStatus(@Header("Cookie") cookie: String): Call<JsonObject>

    /** The login key through the WebVPN session, as {"key": "..."}, with its key cookie. */
    @GET("login/key")
    fun getKey(@Header("Cookie") cookie: String): Call<JsonObject>
}
