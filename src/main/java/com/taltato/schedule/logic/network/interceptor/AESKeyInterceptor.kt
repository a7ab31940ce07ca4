package com.taltato.schedule.logic.network.interceptor

import okhttp3.Interceptor
import okhttp3.Response

/**
 * The key request belongs to the CAS session: this sends the held CAS cookies with it and keeps the
 * key cookie the answer sets, which the login post must carry.
 */
class AESKeyInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = CasCookies.proceed(chain)
}
