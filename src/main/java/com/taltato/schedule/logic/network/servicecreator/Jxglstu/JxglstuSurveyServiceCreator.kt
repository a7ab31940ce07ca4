/*
 * Builds Gson-backed Retrofit services for survey requests, choosing the direct or the webvpn base
 * URL on each call, and every service shares one client that runs SurveyTokenInterceptor and does
 * not follow redirects.
 */
package com.taltato.schedule.logic.network.servicecreator.Jxglstu

import com.taltato.schedule.logic.network.interceptor.SurveyTokenInterceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object JxglstuSurveyServiceCreator {

    /**
     * With redirects turned off, a 3xx reply passes back through SurveyTokenInterceptor to the
     * caller without being followed.
     */
    private val Client: OkHttpClient =
        OkHttpClient.Builder()
            .followRedirects(false)
            .addInterceptor(SurveyTokenInterceptor())
            .build()

    /**
     * Returns that same client, so outside code can send requests with the interceptor applied.
     */
    val client: OkHttpClient
        get() {
            return Client
        }

    fun getRetrofit(useAlternativeUrl: Boolean): Retrofit {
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

    fun <T> create(service: Class<T>, useAlternativeUrl: Boolean): T = getRetrofit(useAlternativeUrl).create(service)

    inline fun <reified T> create(useAlternativeUrl: Boolean): T = create(T::class.java,useAlternativeUrl)
}
