/*
 * Provides Retrofit services for the login server on Retrofit's default client.
 */
package com.taltato.schedule.logic.network.servicecreator.Login

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

object GetCookieServiceCreator {
    /**
     * Scalars is registered first, so String bodies come back as raw text and other types fall
     * through to Gson.
     */
    val retrofit: Retrofit =
        Retrofit.Builder().baseUrl("https://cas.hfut.edu.cn/").addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create()).build()

    fun <T> create(service: Class<T>): T = retrofit.create(service)

    inline fun <reified T> create(): T = create(T::class.java)
}
