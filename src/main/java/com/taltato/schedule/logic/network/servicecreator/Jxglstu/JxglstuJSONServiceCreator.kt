/*
 * Builds Gson-backed Retrofit services for the same student system, choosing the direct or the
 * webvpn base URL on each call, while both modes share one OkHttp client.
 */
package com.taltato.schedule.logic.network.servicecreator.Jxglstu

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object JxglstuJSONServiceCreator {

    /**
     * Redirects are not followed, so a 3xx reply reaches the caller unchanged.
     */
    private val Client: OkHttpClient =
        OkHttpClient.Builder().followRedirects(false).build()

    val client: OkHttpClient
        get() {
            return Client
        }

    /**
     * A new Retrofit is built on every create call, and only the client is reused.
     */
    private fun getRetrofit(useAlternativeUrl: Boolean): Retrofit {
        val url = if(useAlternativeUrl) {
            "https://webvpn.hfut.edu.cn/http/77726476706e69737468656265737421faef469034247d1e760e9cb8d6502720ede479/eams5-student/"
        }else {
            "http://jxglstu.hfut.edu.cn/eams5-student/"
        }
        val retrofit =
            Retrofit.Builder().baseUrl(url).client(Client)
                .addConverterFactory(GsonConverterFactory.create()).build()

        return  retrofit
    }

    fun <T> create(service: Class<T>,useAlternativeUrl: Boolean): T = getRetrofit(useAlternativeUrl).create(service)

    inline fun <reified T> create(useAlternativeUrl: Boolean): T = create(T::class.java,useAlternativeUrl)
}
