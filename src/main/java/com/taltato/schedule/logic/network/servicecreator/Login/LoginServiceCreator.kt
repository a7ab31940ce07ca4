/*
 * Provides Retrofit services for the login server, built once, over a client that runs
 * RedirectInterceptor with automatic redirect following turned off.
 */
package com.taltato.schedule.logic.network.servicecreator.Login

import com.taltato.schedule.logic.network.interceptor.RedirectInterceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object LoginServiceCreator {
    /**
     * With followRedirects off, a 3xx reply and its headers reach RedirectInterceptor instead of
     * being followed.
     */
    private val Client: OkHttpClient =
        OkHttpClient.Builder()
            .followRedirects(false)
            .addInterceptor(RedirectInterceptor())
            .build()
    val retrofit: Retrofit =
        Retrofit.Builder().baseUrl("https://cas.hfut.edu.cn/").client(Client).
        addConverterFactory(GsonConverterFactory.create()).build()

    val client: OkHttpClient
        get() {
            return Client
        }

    fun <T> create(service: Class<T>): T = retrofit.create(service)

    inline fun <reified T> create(): T = create(T::class.java)

}
