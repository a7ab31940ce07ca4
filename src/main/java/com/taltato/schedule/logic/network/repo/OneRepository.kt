package com.taltato.schedule.logic.network.repo

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.taltato.schedule.logic.network.servicecreator.OneServiceCreator
import com.taltato.schedule.logic.util.storage.kv.SharedPrefs
import com.taltato.schedule.network.api.OneService
import com.taltato.schedule.network.api.model.response.json.one.OneFeeData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException

/** The one-stop portal: its login on the CAS session (token under pref "bearer") and the fees owed. */
object OneRepository {
    const val SERVICE = "https://one.hfut.edu.cn/api/auth/cas"

    val one: OneService by lazy { OneServiceCreator.create<OneService>() }

    /** Logs in through CAS and saves the token under pref "bearer"; false when refused. */
    suspend fun login(): Boolean = withContext(Dispatchers.IO) {
        try {
            val ticket = casServiceTicket(SERVICE) ?: return@withContext false
            val text = one.login(ticket).execute().body()?.string() ?: return@withContext false
            SharedPrefs.saveString("bearer", parseData(text)["token"].asString)
            true
        } catch (_: Exception) {
            false
        }
    }

    suspend fun checkLogin(token: String): Boolean = withContext(Dispatchers.IO) {
        one.checkLogin("Bearer $token").execute().isSuccessful
    }

    suspend fun getPay(token: String): OneFeeData = withContext(Dispatchers.IO) {
        val response = one.getPay("Bearer $token").execute()
        val text = response.body()?.string() ?: response.errorBody()?.string() ?: throw IOException("HTTP ${response.code()}")
        Gson().fromJson(parseData(text), OneFeeData::class.java)
    }

    /** The "data" object of a portal answer. */
    private fun parseData(text: String): JsonObject {
        val json = JsonParser.parseString(text).asJsonObject
        if (json["code"]?.asInt != 200) throw IOException(json["msg"]?.asString ?: text)
        return json.getAsJsonObject("data")
    }
}
