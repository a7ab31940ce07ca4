package com.taltato.schedule.logic.network.repo

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.taltato.schedule.logic.network.servicecreator.HuiXinServiceCreator
import com.taltato.schedule.logic.util.storage.kv.SharedPrefs
import com.taltato.schedule.network.api.HuiXinService
import com.taltato.schedule.network.api.model.response.json.huixin.HuiXinCard
import com.talvevo.common.logic.model.HuiXinBill
import com.talvevo.common.logic.model.HuiXinBillRecord
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException

/** The campus-card platform: its login on the CAS session (token under pref "auth"), the card, its bills. */
object HuiXinRepository {
    const val SERVICE = "http://121.251.19.62/api/auth/cas"

    val huiXin: HuiXinService by lazy { HuiXinServiceCreator.create<HuiXinService>() }

    /** Logs in through CAS and saves the token under pref "auth"; false when refused. */
    suspend fun login(): Boolean = withContext(Dispatchers.IO) {
        try {
            val ticket = casServiceTicket(SERVICE) ?: return@withContext false
            val text = huiXin.login(ticket).execute().body()?.string() ?: return@withContext false
            SharedPrefs.saveString("auth", parseData(text).asJsonObject["access_token"].asString)
            true
        } catch (_: Exception) {
            false
        }
    }

    /** Logs in again when the kept token is missing or expired; false when that fails. */
    suspend fun ensureLogin(): Boolean =
        try { getCard(SharedPrefs.prefs.getString("auth", "") ?: ""); true } catch (_: Exception) { login() }

    /** The card of the token's owner; an expired token throws. */
    suspend fun getCard(auth: String): HuiXinCard = withContext(Dispatchers.IO) {
        val response = huiXin.getCard("bearer $auth").execute()
        val text = response.body()?.string() ?: throw IOException("HTTP ${response.code()}")
        Gson().fromJson(parseData(text), HuiXinCard::class.java)
    }

    fun parseHuiXinSearchBills(body: String): HuiXinBill {
        val json = JsonParser.parseString(body).asJsonObject
        val data = parseData(body).asJsonObject
        val records = data.getAsJsonArray("records").map { it.asJsonObject }.map {
            HuiXinBillRecord(it["jndatetimeStr"].asString, it["resume"].asString, it["tranamt"].asInt)
        }
        return HuiXinBill(records, data["pages"].asInt, json["msg"]?.asString)
    }

    /** The amount spent in the range, in yuan. */
    fun parseHuiXinRange(body: String): Float = parseData(body).asFloat

    private fun parseData(text: String) = JsonParser.parseString(text).asJsonObject.let { json: JsonObject ->
        if (json["code"]?.asInt != 200) throw IOException(json["msg"]?.asString ?: text)
        json["data"]
    }
}
