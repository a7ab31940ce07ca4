package com.taltato.schedule.network.api

import retrofit2.Call
import retrofit2.http.GET

/**
 * The app's own API JSON (MyApiServiceCreator).
 */
interface MyApiService {
    @GET("api/my.json")
    fun getMyApi(): Call<String>
}
