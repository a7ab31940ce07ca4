package com.taltato.schedule.logic.network.interceptor

import okhttp3.Interceptor
import okhttp3.Response

/**
 * The login post is not followed: this sends the CAS cookies with it and keeps what the 3xx answer
 * sets (the ticket-granting cookie); the caller reads the Location with the ticket itself.
 */
class RedirectInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = CasCookies.proceed(chain)
}
