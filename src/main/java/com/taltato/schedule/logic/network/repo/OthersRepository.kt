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

    // --- second classroom ---
    val secondClass: com.taltato.schedule.network.api.SecondClassService by lazy {
        com.taltato.schedule.logic.network.servicecreator.SecondClassServiceCreator.create<com.taltato.schedule.network.api.SecondClassService>()
    }

    /** The service the second classroom names to CAS; the ticket CAS gives for it buys the session. */
    const val SECOND_CLASS_SERVICE = "https://dekt.hfut.edu.cn/api/auth/cas"

    /** A check answer `{"success":…}`: whether the session is still logged in. */
    fun parseCheckSecondClassLogin(body: String): Boolean =
        JsonParser.parseString(body).asJsonObject["success"]?.asBoolean == true

    /** The activities of `{"data":[…]}`. */
    fun parseSecondClassActivities(body: String): List<com.taltato.schedule.network.api.model.response.json.second.SecondClassActivity> =
        JsonParser.parseString(body).asJsonObject.getAsJsonArray("data")
            .map { gsonInstance.fromJson(it, com.taltato.schedule.network.api.model.response.json.second.SecondClassActivity::class.java) }

    // --- news: the teaching-affairs offices of Hefei and Xuancheng, the departments of the main site ---
    val academic: com.taltato.schedule.network.api.AcademicService by lazy {
        com.taltato.schedule.logic.network.servicecreator.AcademicServiceCreator.create<com.taltato.schedule.network.api.AcademicService>()
    }
    val academicXC: com.taltato.schedule.network.api.AcademicService by lazy {
        com.taltato.schedule.logic.network.servicecreator.AcademicXCServiceCreator.create<com.taltato.schedule.network.api.AcademicService>()
    }
    val hfut: com.taltato.schedule.network.api.HfutService by lazy {
        com.taltato.schedule.logic.network.servicecreator.HfutServiceCreator.create<com.taltato.schedule.network.api.HfutService>()
    }

    /** The notices of a news list page, `<li><a href="…" title="…">…</a><span>date</span></li>`, links made absolute against [baseUrl]. */
    fun parseAcademicNews(body: String, baseUrl: String): List<com.taltato.schedule.network.api.model.response.html.AcademicNews> =
        Regex("""<li>\s*<a href="([^"]*)" title="([^"]*)">.*?</a>\s*<span>([^<]*)</span>\s*</li>""", RegexOption.DOT_MATCHES_ALL)
            .findAll(body).map { m ->
                val (href, title, date) = m.destructured
                com.taltato.schedule.network.api.model.response.html.AcademicNews(
                    title, date.trim(), java.net.URI(baseUrl).resolve(href).toString()
                )
            }.toList()

    /** The departments of the main site's page, `<li><a href="…"><img src="…">name</a></li>`. */
    fun parseDepartments(body: String): List<com.taltato.schedule.network.api.model.response.html.Department> =
        Regex("""<li>\s*<a href="([^"]*)"[^>]*>\s*<img src="([^"]*)"[^>]*>([^<]*)</a>\s*</li>""")
            .findAll(body).map { m ->
                val (url, icon, name) = m.destructured
                com.taltato.schedule.network.api.model.response.html.Department(name.trim(), icon, url)
            }.toList()

    // --- the student site (today campus): its login from the CAS session (cookie under pref "stu") ---
    val stu: com.taltato.schedule.network.api.StuService by lazy {
        com.taltato.schedule.logic.network.servicecreator.StuServiceCreator.create<com.taltato.schedule.network.api.StuService>()
    }

    /** The service the student site names to CAS; the ticket CAS gives for it buys the session. */
    const val STU_SERVICE = "https://stu.hfut.edu.cn/api/auth/cas"

    /** A check answer `{"success":…}`: whether the session is still logged in. */
    fun parseCheckStuLogin(body: String): Boolean =
        JsonParser.parseString(body).asJsonObject["success"]?.asBoolean == true

    // --- library ---
    val library: com.taltato.schedule.network.api.LibraryService by lazy {
        com.taltato.schedule.logic.network.servicecreator.LibraryServiceCreator.create<com.taltato.schedule.network.api.LibraryService>()
    }

    /** The service the library names to CAS; the ticket CAS gives for it buys the token. */
    const val LIBRARY_SERVICE = "https://lib.hfut.edu.cn/api/auth/cas"

    /** The "data" of a library answer `{"code":200,"data":…}`; another code throws its msg. */
    private fun libraryData(body: String): com.google.gson.JsonElement {
        val json = JsonParser.parseString(body).asJsonObject
        if (json["code"]?.asInt != 200) throw IOException(json["msg"]?.asString ?: body)
        return json["data"]
    }

    fun parseLibraryToken(body: String): String = libraryData(body).asJsonObject["token"].asString

    fun parseLibraryCheckLogin(body: String): Boolean = libraryData(body).asBoolean

    fun parseLibraryStatus(body: String): com.taltato.schedule.network.api.model.response.json.library.LibraryStatusDto =
        gsonInstance.fromJson(libraryData(body), com.taltato.schedule.network.api.model.response.json.library.LibraryStatusDto::class.java)

    fun parseLibraryBorrowRecords(body: String): List<com.taltato.schedule.network.api.model.response.json.library.LibraryBorrowRecord> =
        gsonInstance.fromJson(libraryData(body), Array<com.taltato.schedule.network.api.model.response.json.library.LibraryBorrowRecord>::class.java).toList()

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

    // --- washing machines ---
    val haiLe: com.taltato.schedule.network.api.HaiLeService by lazy {
        com.taltato.schedule.logic.network.servicecreator.HaiLeWashingServiceCreator.create<com.taltato.schedule.network.api.HaiLeService>()
    }

    /** The positions of `{"data":{"items":[…]}}`. */
    fun parseHaiLeNear(body: String): List<com.taltato.schedule.network.api.model.response.json.haile.HaiLeNearPositionBean> =
        JsonParser.parseString(body).asJsonObject.getAsJsonObject("data").getAsJsonArray("items")
            .map { gsonInstance.fromJson(it, com.taltato.schedule.network.api.model.response.json.haile.HaiLeNearPositionBean::class.java) }

    /** The devices of `{"data":{"items":[…]}}`. */
    fun parseHaiLeDeviceDetail(body: String): List<com.taltato.schedule.logic.model.HaiLeDeviceDetailBean> =
        gsonInstance.fromJson(body, com.taltato.schedule.logic.model.HaiLeDeviceDetailResponse::class.java).data.items
}
