package com.taltato.schedule.logic.network.repo

import com.taltato.schedule.logic.network.interceptor.CasCookies
import com.taltato.schedule.logic.network.servicecreator.JxglstuServiceCreator
import com.taltato.schedule.logic.util.storage.kv.SharedPrefs
import com.taltato.schedule.network.api.JxglstuLoginService
import okhttp3.HttpUrl.Companion.toHttpUrl
import java.net.URLEncoder

/**
 * A CAS service ticket for [service], issued on the ticket-granting cookie of the last CAS login, or
 * on the CAS session [cookies] given (no password is sent again); null when CAS answers with its
 * login page instead.
 */
fun casServiceTicket(service: String, cookies: String? = null): String? {
    if (cookies == null && CasCookies.get("TGC") == null) SharedPrefs.prefs.getString("TGC", null)?.let { CasCookies.put("TGC", it) }
    val url = "https://${CasLoginRepository.CAS_HOST}/cas/login?service=" + URLEncoder.encode(service, "UTF-8")
    val response = JxglstuServiceCreator.create<JxglstuLoginService>(false).step(url, cookies ?: CasCookies.header()).execute()
    response.body()?.close()
    CasCookies.save(response.headers())
    val location = response.headers()["Location"] ?: return null
    return location.toHttpUrl().queryParameter("ticket")
}
