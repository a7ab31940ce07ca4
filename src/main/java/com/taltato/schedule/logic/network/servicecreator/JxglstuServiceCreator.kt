/*
 * Builds Retrofit service proxies for one host, choosing per call between a fixed base URL and
 * MyApplication.JXGLSTU_WEBVPN_URL. Every Retrofit shares the single OkHttpClient below and
 * decodes bodies with Gson, and each create call builds a fresh Retrofit.
 */
package com.taltato.schedule.logic.network.servicecreator

import com.taltato.schedule.application.MyApplication

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object JxglstuServiceCreator {
    /**
     * Neither plain nor HTTPS redirects are followed, so callers receive 3xx responses themselves.
     */
    val client = OkHttpClient.Builder()
        .followRedirects(false)
        .followSslRedirects(false)
        .build()
    private fun getRetrofit(useAlternativeUrl:Boolean):Retrofit{
        val url = if(useAlternativeUrl) MyApplication.JXGLSTU_WEBVPN_URL else  "http://jxglstu.hfut.edu.cn/eams5-student/"
        val retrofit = Retrofit.Builder()
            .baseUrl(url)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        return retrofit
    }

    fun<T> create(service: Class<T>,useAlternativeUrl: Boolean): T = getRetrofit(useAlternativeUrl).create(service)

    /**
     * Reified shorthand, so create<Api>(true) is the same as create(Api::class.java, true).
     */
    inline fun <reified T> create(useAlternativeUrl: Boolean): T = create(T::class.java,useAlternativeUrl)

}
