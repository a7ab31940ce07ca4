/*
 * Builds one OkHttpClient and one Retrofit for a base URL and turns service interfaces into
 * Retrofit proxies. Each object that extends it holds its own pair, so each host gets its own
 * client and, with cookies on, its own cookie store kept only in memory.
 */
package com.taltato.schedule.logic.network.servicecreator

import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * Base of the one-line creators: one OkHttpClient and one Retrofit for [baseUrl]. With [useCookie]
 * the client keeps the cookies each host sets, in memory, and sends them back.
 */
open class BaseServiceCreator(val baseUrl: String, useCookie: Boolean = true) {
    /**
     * Maps host to cookie name to cookie. A cookie whose name is already stored for that host
     * replaces the old one, whatever its path.
     */
    private val cookies = mutableMapOf<String, MutableMap<String, Cookie>>()

    private val cookieJar = object : CookieJar {
        // The parameter shadows the field, hence the qualified name. Both methods lock on the same
        // map.
        override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) = synchronized(this@BaseServiceCreator.cookies) {
            val hostCookies = this@BaseServiceCreator.cookies.getOrPut(url.host) { mutableMapOf() }
            cookies.forEach { hostCookies[it.name] = it }
        }

        override fun loadForRequest(url: HttpUrl): List<Cookie> = synchronized(cookies) {
            val now = System.currentTimeMillis()
            cookies[url.host]?.values?.run {
                // Removes expired cookies from the store itself, not just from this answer.
                removeAll { it.expiresAt < now }
                filter { it.matches(url) }
            } ?: emptyList()
        }
    }

    val client: OkHttpClient = OkHttpClient.Builder().apply { if (useCookie) cookieJar(cookieJar) }.build()

    /**
     * Scalars comes first so String bodies stay raw text. Gson accepts any type, so it is tried
     * only after.
     */
    val retrofit: Retrofit = Retrofit.Builder().baseUrl(baseUrl).client(client)
        .addConverterFactory(ScalarsConverterFactory.create())
        .addConverterFactory(GsonConverterFactory.create()).build()

    fun <T> create(service: Class<T>): T = retrofit.create(service)

    inline fun <reified T> create(): T = create(T::class.java)
}
