package com.taltato.schedule.logic.network.repo

import com.taltato.schedule.application.MyApplication
import com.taltato.schedule.logic.util.storage.kv.SharedPrefs
import com.taltato.schedule.ui.util.state.GlobalUiStateHolder
import com.taltato.schedule.logic.network.servicecreator.MyApiServiceCreator
import com.taltato.schedule.network.api.MyApiService
import okhttp3.Headers
import java.io.IOException

/**
 * Login parts shared by the view models: the addresses of the single sign-on and the developer API.
 */
object CasLoginRepository {
    const val JXGLSTU_URL = "http://jxglstu.hfut.edu.cn/eams5-student/"
    const val CAS_HOST = "cas.hfut.edu.cn"

    /** The teaching system's sign-on address the CAS ticket is issued for. */
    fun service(): String =
        (if (GlobalUiStateHolder.webVpn) MyApplication.JXGLSTU_WEBVPN_URL else JXGLSTU_URL) + "sso/login"

    /** The hidden "execution" value of the CAS login page, or null when the page has none. */
    fun parseExecution(html: String): String? =
        Regex("""name="execution"\s+value="([^"]*)"""").find(html)?.groupValues?.get(1)

    /** The value of one cookie in the response's Set-Cookie headers. */
    fun cookieOf(headers: Headers, name: String): String? =
        headers.values("Set-Cookie").map { it.substringBefore(';') }
            .firstOrNull { it.substringBefore('=').trim() == name }?.substringAfter('=')

    /** Loads the developer API JSON and stores it under pref "my". */
    fun fetchMyApi(): String {
        val response = MyApiServiceCreator.create<MyApiService>().getMyApi().execute()
        val body = response.body()
        if (!response.isSuccessful || body == null) throw IOException("HTTP ${response.code()}")
        SharedPrefs.saveString("my", body)
        return body
    }
}
