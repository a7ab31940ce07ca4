package com.taltato.schedule.logic.network.repo

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import com.taltato.schedule.logic.network.servicecreator.ZhiJianServiceCreator
import com.taltato.schedule.network.api.ZhiJianService
import com.taltato.schedule.network.api.model.response.json.zhijian.ZhiJianCourseTableDto
import com.taltato.schedule.network.core.gsonInstance
import java.io.IOException
import java.time.LocalDate
import java.time.temporal.ChronoUnit

/**
 * The campus services outside the teaching system, each with its requests and the parsing of its
 * answers.
 */
object OthersRepository {
    val zhiJian: ZhiJianService by lazy { ZhiJianServiceCreator.create<ZhiJianService>() }

    /** The service ZhiJian names to CAS; the ticket CAS gives for it buys the token. */
    const val ZHI_JIAN_SERVICE = "https://zjgd.hfut.edu.cn:8181/api/auth/cas"

    /** The body asking for the week that starts on [mondayDate] (yyyy-MM-dd) of [studentId]. */
    fun buildZhiJianJson(mondayDate: String, studentId: String): JsonObject = JsonObject().apply {
        addProperty("studentId", studentId)
        addProperty("mondayDate", mondayDate)
    }

    /** The token of a login answer `{"success":true,"data":{"token":…}}`. */
    fun parseZhiJianToken(body: String): String =
        JsonParser.parseString(body).asJsonObject.getAsJsonObject("data")?.get("token")?.asString
            ?: throw IOException(body)

    /** A check answer: whether the token is still logged in. */
    fun parseZhiJianCheckLogin(body: String): Boolean =
        JsonParser.parseString(body).asJsonObject["success"]?.asBoolean == true

    /**
     * The lessons of the week from [mondayDate]: each with the weekday its date falls on in that
     * week; lessons dated outside it are dropped.
     */
    fun parseZhiJianCourses(body: String, mondayDate: String): List<ZhiJianCourseTableDto> {
        val monday = LocalDate.parse(mondayDate)
        return JsonParser.parseString(body).asJsonObject.getAsJsonArray("data").mapNotNull {
            val item = it.asJsonObject
            val date = item["date"].asString
            val weekday = ChronoUnit.DAYS.between(monday, LocalDate.parse(date)).toInt() + 1
            if (weekday !in 1..7) return@mapNotNull null
            gsonInstance.fromJson(item, ZhiJianCourseTableDto::class.java).copy(weekday = weekday)
        }
    }

    // --- office hall ---
    val hall: com.taltato.schedule.network.api.OfficeHallService by lazy {
        com.taltato.schedule.logic.network.servicecreator.OfficeHallServiceCreator.create<com.taltato.schedule.network.api.OfficeHallService>()
    }

    /** The records of a search answer `{"code":200,"data":{"records":[…]}}`; another code throws its msg. */
    fun parseOfficeHallSearch(body: String): List<com.taltato.schedule.network.api.model.response.json.hall.OfficeHallSearchRecord> {
        val json = JsonParser.parseString(body).asJsonObject
        if (json["code"]?.asInt != 200) throw IOException(json["msg"]?.asString ?: body)
        return json.getAsJsonObject("data").getAsJsonArray("records").map {
            gsonInstance.fromJson(it, com.taltato.schedule.network.api.model.response.json.hall.OfficeHallSearchRecord::class.java)
        }
    }

    // --- teacher search ---
    val teacher: com.taltato.schedule.network.api.TeacherService by lazy {
        com.taltato.schedule.logic.network.servicecreator.TeacherServiceCreator.create<com.taltato.schedule.network.api.TeacherService>()
    }

    fun parseTeacherSearch(body: String): com.taltato.schedule.network.api.model.response.json.teacher.TeacherResponse =
        gsonInstance.fromJson(body, com.taltato.schedule.network.api.model.response.json.teacher.TeacherResponse::class.java)

    // --- jobs and recruitment ---
    val workSearch: com.taltato.schedule.network.api.WorkSearchService by lazy {
        com.taltato.schedule.logic.network.servicecreator.WorkSearchServiceCreator.create<com.taltato.schedule.network.api.WorkSearchService>()
    }

    fun parseWorkResponse(body: String): com.taltato.schedule.network.api.model.response.json.work.WorkSearchResponse =
        gsonInstance.fromJson(body, com.taltato.schedule.network.api.model.response.json.work.WorkSearchResponse::class.java)

    // --- admissions ---
    val admission: com.taltato.schedule.network.api.AdmissionService by lazy {
        com.taltato.schedule.logic.network.servicecreator.AdmissionServiceCreator.create<com.taltato.schedule.network.api.AdmissionService>()
    }

    /** The admissions of `{"data":[…]}` by region, in the order the regions first come. */
    fun parseAdmission(body: String): Map<String, List<com.taltato.schedule.network.api.model.response.json.admission.Admission>> =
        JsonParser.parseString(body).asJsonObject.getAsJsonArray("data")
            .map { gsonInstance.fromJson(it, com.taltato.schedule.network.api.model.response.json.admission.Admission::class.java) }
            .groupBy { it.region }

    // --- issue tracker ---
    val github: com.taltato.schedule.network.api.GithubService by lazy {
        com.taltato.schedule.logic.network.servicecreator.GithubServiceCreator.create<com.taltato.schedule.network.api.GithubService>()
    }

    fun parseGithubIssues(body: String): List<com.taltato.schedule.network.api.model.response.json.github.GithubIssueResponse> =
        JsonParser.parseString(body).asJsonArray
            .map { gsonInstance.fromJson(it, com.taltato.schedule.network.api.model.response.json.github.GithubIssueResponse::class.java) }

    // --- AI chat ---
    val ai: com.taltato.schedule.network.api.AiService by lazy {
        com.taltato.schedule.logic.network.servicecreator.AiServiceCreator.create<com.taltato.schedule.network.api.AiService>()
    }

    /** The request of a chat: the whole conversation so far, oldest first. */
    fun buildAiChat(messages: List<com.taltato.schedule.network.api.model.response.json.ai.AiChatMsg>): okhttp3.RequestBody =
        JsonObject().apply {
            addProperty("model", "chat")
            add("messages", gsonInstance.toJsonTree(messages))
        }.toString().toRequestBody("application/json".toMediaType())

    fun parseAiChat(body: String): com.taltato.schedule.network.api.model.response.json.ai.AiChatResponse =
        gsonInstance.fromJson(body, com.taltato.schedule.network.api.model.response.json.ai.AiChatResponse::class.java)
}
