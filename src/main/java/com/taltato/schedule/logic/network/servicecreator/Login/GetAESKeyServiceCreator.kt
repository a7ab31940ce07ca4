/*
 * Provides Retrofit services for the login server, built once when the object loads, whose
 * requests pass through AESKeyInterceptor and whose bodies are parsed with Gson.
 */
package com.taltato.schedule.logic.network.servicecreator.Login

import com.taltato.schedule.logic.network.interceptor.AESKeyInterceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object GetAESKeyServiceCreator {
    private val Client: OkHttpClient =
        OkHttpClient.Builder()
            .addInterceptor(AESKeyInterceptor())
            .build()
    /**
     * Unlike the student-system creators, this Retrofit is shared, and its client follows
     * redirects by default.
     */
    val retrofit: Retrofit =
        Retrofit.Builder().baseUrl("https://cas.hfut.edu.cn/").client(Client)
            .addConverterFactory(GsonConverterFactory.create()).build()

    val client: OkHttpClient
        get() {
            return Client
        }

    fun <T> create(service: Class<T>): T = retrofit.create(service)

    inline fun <reified T> create(): T = create(T::class.java)
}
