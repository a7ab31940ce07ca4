package com.taltato.schedule.logic.network.repo

import com.google.gson.Gson
import com.taltato.schedule.network.api.model.response.json.community.CommunityGrade
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.taltato.schedule.logic.network.servicecreator.CommunityServiceCreator
import com.taltato.schedule.logic.util.storage.kv.SharedPrefs
import com.taltato.schedule.network.api.CommunityService
import com.taltato.schedule.network.api.model.response.html.Bus
import com.taltato.schedule.network.api.model.response.json.community.CommunityAppointment
import com.taltato.schedule.network.api.model.response.json.community.CommunityFailRate
import com.taltato.schedule.network.api.model.response.json.community.CommunityCourseDetail
import com.taltato.schedule.network.api.model.response.json.community.CommunityCourseResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException

/**
 * The campus community service: its login on the CAS ticket-granting cookie (token under pref
 * "TOKEN") and the student's "today" form.
 */
object CommunityRepository {
    const val SERVICE = "https://community.hfut.edu.cn/api/auth/cas"

    val community: CommunityService by lazy { CommunityServiceCreator.create<CommunityService>() }

    /** Logs in through CAS and saves the token under pref "TOKEN"; false when refused. */
    suspend fun login(): Boolean = withContext(Dispatchers.IO) {
        try {
            val ticket = casServiceTicket(SERVICE) ?: return@withContext false
            val response = community.login(ticket).execute()
            val text = response.body()?.string()
            if (!response.isSuccessful || text == null) return@withContext false
            SharedPrefs.saveString("TOKEN", parseResult(text)["token"].asString)
            true
        } catch (_: Exception) {
            false
        }
    }

    /** The "result" object of a community answer. */
    fun parseResult(text: String): JsonObject {
        val json = JsonParser.parseString(text).asJsonObject
        if (json["code"]?.asInt != 200) throw IOException(json["msg"]?.asString ?: text)
        return json.getAsJsonObject("result")
    }

    /** This term's lessons on [token]: the student's own, or a friend's with [friendStudentId]. */
    suspend fun getCourses(token: String, friendStudentId: String?): List<CommunityCourseDetail> = withContext(Dispatchers.IO) {
        val response = community.getCourses(token, friendStudentId).execute()
        val text = response.body()?.string() ?: throw IOException("HTTP ${response.code()}")
        Gson().fromJson(parseResult(text), CommunityCourseResult::class.java).courseDetailDTOList
    }

    /** The average-grade answer's result: GPA, class and major rankings and the term's scores. */
    fun parseAvgGradeFromCommunity(text: String): CommunityGrade =
        Gson().fromJson(parseResult(text), CommunityGrade::class.java)
    // --- functions of the 查询中心 tab ---
    /** The bus timetable by campus (place), each campus's runs in the server's order. */
    fun parseBus(text: String): Map<String, List<Bus>> =
        Gson().fromJson(parseResult(text).getAsJsonArray("records"), Array<Bus>::class.java).groupBy { it.place }

    fun parseFailRate(text: String): CommunityFailRate = Gson().fromJson(parseResult(text), CommunityFailRate::class.java)

    fun parseAppointments(text: String): List<CommunityAppointment> =
        Gson().fromJson(parseResult(text).getAsJsonArray("records"), Array<CommunityAppointment>::class.java).toList()

    fun parseStuApps(text: String): List<com.taltato.schedule.network.api.model.response.json.community.CommunityStuAppDetail> =
        Gson().fromJson(parseResult(text).getAsJsonArray("records"), Array<com.taltato.schedule.network.api.model.response.json.community.CommunityStuAppDetail>::class.java).toList()

    fun parseDormitory(text: String): com.taltato.schedule.network.api.model.response.json.community.CommunityDormitory =
        Gson().fromJson(parseResult(text), com.taltato.schedule.network.api.model.response.json.community.CommunityDormitory::class.java)

    fun parseDormitoryInfo(text: String): List<com.taltato.schedule.network.api.model.response.json.community.CommunityDormitoryUser> =
        Gson().fromJson(parseResult(text).getAsJsonArray("records"), Array<com.taltato.schedule.network.api.model.response.json.community.CommunityDormitoryUser>::class.java).toList()

    /** The checks of a score answer, whose "result" is the list itself. */
    fun parseDormitoryScore(text: String): List<com.taltato.schedule.network.api.model.response.json.community.CommunityDormitoryScore> {
        val json = JsonParser.parseString(text).asJsonObject
        if (json["code"]?.asInt != 200) throw IOException(json["msg"]?.asString ?: text)
        return Gson().fromJson(json, com.taltato.schedule.network.api.model.response.json.community.CommunityDormitoryScoreResponse::class.java).result
    }

    fun parseBookPosition(text: String): List<com.taltato.schedule.network.api.model.response.json.community.CommunityBookPosition> =
        Gson().fromJson(parseResult(text).getAsJsonArray("records"), Array<com.taltato.schedule.network.api.model.response.json.community.CommunityBookPosition>::class.java).toList()
}
