package com.taltato.schedule.network.api

import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.http.GET

/**
 * The key the password is encrypted with (GetAESKeyServiceCreator), as {"key": "..."}.
 */
interface CasKeyService {
    @GET("cas/key")
    fun getKey(): Call<JsonObject>
}
