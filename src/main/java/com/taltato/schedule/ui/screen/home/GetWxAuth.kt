package com.taltato.schedule.ui.screen.home

import com.taltato.schedule.logic.network.repo.casServiceTicket
import com.taltato.schedule.logic.network.servicecreator.WXServiceCreator
import com.taltato.schedule.logic.util.storage.kv.SharedPrefs
import com.taltato.schedule.network.api.WXService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The WeChat portal's auth (its TGT), kept under pref "wxAuth" for the CAS login it came from (pref
 * "TGC"); otherwise it signs on with a CAS ticket of the last CAS login. Null when that fails.
 */
suspend fun getWxAuth(): String? = withContext(Dispatchers.IO) {
    val tgc = SharedPrefs.prefs.getString("TGC", null)
    if (tgc == SharedPrefs.prefs.getString("wxAuthTGC", null)) SharedPrefs.prefs.getString("wxAuth", null)?.let { return@withContext it }
    try {
        val ticket = casServiceTicket(WXServiceCreator.baseUrl + "api/auth/cas") ?: return@withContext null
        val tgt = WXServiceCreator.create<WXService>().login(ticket).execute().body()?.data?.TGT ?: return@withContext null
        SharedPrefs.saveString("wxAuth", tgt)
        SharedPrefs.saveString("wxAuthTGC", tgc)
        tgt
    } catch (_: Exception) {
        null
    }
}
