package com.taltato.schedule.logic.network.interceptor

import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Response

/**
 * The cookies the CAS login hands out (the session of the login page, the key cookie and, after a
 * login, the ticket-granting cookie), shared by the CAS creators, which keep no cookie jar.
 */
object CasCookies {
    private val cookies = linkedMapOf<String, String>()

    /** The Cookie header for the next CAS request, or null when none is held. */
    fun header(): String? = synchronized(cookies) {
        cookies.entries.joinToString("; ") { "${it.key}=${it.value}" }.ifEmpty { null }
    }

    fun get(name: String): String? = synchronized(cookies) { cookies[name] }

    fun put(name: String, value: String) = synchronized(cookies) { cookies[name] = value }

    /** Keeps each name=value of the response's Set-Cookie headers; an empty value drops the cookie. */
    fun save(headers: Headers) = synchronized(cookies) {
        headers.values("Set-Cookie").forEach { line ->
            val pair = line.substringBefore(';')
            val name = pair.substringBefore('=').trim()
            val value = pair.substringAfter('=', "").trim()
            if (value.isEmpty()) cookies.remove(name) else cookies[name] = value
        }
    }

    /** Sends the held cookies with the chain's request and keeps what its answer sets. */
    fun proceed(chain: Interceptor.Chain): Response {
        val request = header()?.let { chain.request().newBuilder().header("Cookie", it).build() }
            ?: chain.request()
        val response = chain.proceed(request)
        save(response.headers)
        return response
    }
}
