package com.taltato.schedule.logic.network.repo

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.taltato.schedule.logic.database.DataBaseManager
import com.taltato.schedule.logic.database.entity.ExamRecordEntity
import com.taltato.schedule.logic.network.servicecreator.UniAppServiceCreator
import com.taltato.schedule.logic.util.storage.kv.DataStoreManager
import com.taltato.schedule.logic.util.storage.kv.SharedPrefs
import com.taltato.schedule.network.api.UniAppService
import com.taltato.schedule.network.api.model.response.json.uniapp.UniAppGrade
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Call
import okhttp3.ResponseBody
import java.io.IOException

/**
 * The teaching system's app API: its login on the CAS ticket-granting cookie, and the exams,
 * grades and courses of the signed-in student.
 */
object UniAppRepository {
    const val SERVICE = "https://jwglapp.hfut.edu.cn/api/cas/login"
    const val SOURCE = "UNI_APP"

    val uniApp: UniAppService by lazy { UniAppServiceCreator.create<UniAppService>() }

    /** Logs in through CAS and saves the JWT; false when CAS or uni-app refuse. */
    suspend fun login(): Boolean = withContext(Dispatchers.IO) {
        try {
            val ticket = casServiceTicket(SERVICE) ?: return@withContext false
            val token = data(uniApp.login(ticket)).asJsonObject["token"].asString
            DataStoreManager.saveUniAppJwt(token)
            true
        } catch (_: Exception) {
            false
        }
    }

    /** The "data" of a successful answer; an HTTP error (401 for a stale JWT) throws. */
    private fun body(call: Call<ResponseBody>): JsonObject {
        val response = call.execute()
        val text = response.body()?.string()
        if (!response.isSuccessful || text == null) throw IOException("HTTP ${response.code()}")
        return JsonParser.parseString(text).asJsonObject
    }

    private fun data(call: Call<ResponseBody>) = body(call)["data"]

    /**
     * Fetches the exams and stores them as exam_record rows (dateTime "yyyy-MM-dd HH:mm~HH:mm"); an
     * exam fetched again replaces its row (unique on semester, source, name and dateTime).
     */
    suspend fun updateExams(jwt: String) = withContext(Dispatchers.IO) {
        val answer = body(uniApp.getExams(jwt))
        val semester = answer["semester"].asInt
        val now = System.currentTimeMillis()
        val rows = answer["data"].asJsonArray.map { it.asJsonObject }.map {
            ExamRecordEntity(
                name = it["name"].asString,
                dateTime = "${it["date"].asString} ${it["startTime"].asString}~${it["endTime"].asString}",
                place = it["room"]?.takeIf { r -> !r.isJsonNull }?.asString,
                type = it["type"]?.takeIf { t -> !t.isJsonNull }?.asString,
                source = SOURCE,
                semester = semester,
                fetchedAt = now
            )
        }
        DataBaseManager.examRecordDao.insert(rows)
        rows
    }

    /** Fetches the course table and keeps its JSON under pref "uniAppCourses" for the timetable. */
    suspend fun updateCourses(jwt: String) = withContext(Dispatchers.IO) {
        val courses = data(uniApp.getCourses(jwt)).asJsonArray
        SharedPrefs.saveString("uniAppCourses", courses.toString())
        courses.size()
    }

    /** The grades by semester. */
    suspend fun getGrades(jwt: String): Map<String, List<UniAppGrade>> = withContext(Dispatchers.IO) {
        val type = object : TypeToken<Map<String, List<UniAppGrade>>>() {}.type
        Gson().fromJson(data(uniApp.getGrades(jwt)), type)
    }
}
