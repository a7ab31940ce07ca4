package com.taltato.schedule.logic.network.repo

import com.google.gson.Gson
import com.taltato.schedule.logic.network.servicecreator.Jxglstu.JxglstuJSONServiceCreator
import com.taltato.schedule.network.api.JxglstuService
import com.taltato.schedule.network.api.model.response.json.jxglstu.JxglstuDatumResponse
import com.taltato.schedule.network.api.model.response.json.jxglstu.JxglstuLessonIdsResponse
import com.taltato.schedule.ui.util.state.GlobalUiStateHolder
import java.io.IOException

/**
 * The teaching system's requests and the parsing of its answers.
 */
object JxglstuRepository {
    val jxglstu: JxglstuService
        get() = JxglstuJSONServiceCreator.create<JxglstuService>(GlobalUiStateHolder.webVpn)

    /** The student id at the end of the timetable's redirect (".../info/230001"). */
    fun parseStudentId(location: String?): Int =
        location?.substringAfterLast("/")?.substringBefore("?")?.toIntOrNull()
            ?: throw IOException("no student id in $location")

    /** The timetable page names its bizTypeId as `bizTypeId: 2`. */
    fun parseBizTypeId(body: String): Int =
        Regex("bizTypeId\\s*[:=]\\s*\"?(\\d+)").find(body)?.groupValues?.get(1)?.toInt()
            ?: throw IOException("no bizTypeId")

    fun parseLessonIds(body: String): JxglstuLessonIdsResponse =
        Gson().fromJson(body, JxglstuLessonIdsResponse::class.java)

    /** Checks that the answer holds a result and hands back the JSON as it came. */
    fun parseDatum(body: String): String {
        Gson().fromJson(body, JxglstuDatumResponse::class.java)?.result ?: throw IOException("datum without result")
        return body
    }

    /** The info page's `<dt>label</dt><dd>value</dd>` pairs. */
    fun parseInfo(body: String): Map<String, String> =
        Regex("<dt>(.*?)</dt>\\s*<dd>(.*?)</dd>").findAll(body)
            .associate { it.groupValues[1].trim() to it.groupValues[2].trim() }

    /**
     * The grade sheet's terms (`<h3>term</h3>`), each with its table's rows of course, lesson code,
     * credits, GPA, score and detail.
     */
    fun parseGrade(body: String): List<com.taltato.schedule.network.api.model.response.html.JxglstuTermGrade> =
        body.split("<h3>").drop(1).map { part ->
            val rows = Regex("<tr>(.*?)</tr>").findAll(part).map { row ->
                Regex("<td>(.*?)</td>").findAll(row.groupValues[1]).map { it.groupValues[1].trim() }.toList()
            }.filter { it.size >= 6 }.map {
                com.taltato.schedule.network.api.model.response.html.JxglstuGrade(it[0], it[2], it[3], it[4], it[5], it[1])
            }
            com.taltato.schedule.network.api.model.response.html.JxglstuTermGrade(part.substringBefore("</h3>").trim(), rows.toList())
        }

    /** The exam arrangement's rows: course, "yyyy-MM-dd HH:mm~HH:mm", place and type (empty cells as null). */
    fun parseJxglstuExamInner(body: String): List<com.taltato.schedule.network.api.model.response.html.JxglstuExam> =
        Regex("<tr>(.*?)</tr>").findAll(body).map { row ->
            Regex("<td>(.*?)</td>").findAll(row.groupValues[1]).map { it.groupValues[1].trim() }.toList()
        }.filter { it.size >= 4 }.map {
            com.taltato.schedule.network.api.model.response.html.JxglstuExam(it[0], it[1], it[2].ifEmpty { null }, it[3].ifEmpty { null })
        }.toList()

    /** A lesson list answer, `{"data": [lesson, ...]}`. */
    fun parseLessons(body: String): List<com.taltato.schedule.network.api.model.response.json.jxglstu.lesson.JxglstuLesson> =
        Gson().fromJson(body, JxglstuLessonList::class.java)?.data ?: throw IOException("no lessons")

    private class JxglstuLessonList(val data: List<com.taltato.schedule.network.api.model.response.json.jxglstu.lesson.JxglstuLesson>?)

    /** The batches page's rows: title, batch id, application dates and admission date. */
    fun parseTransferBatches(body: String): List<com.taltato.schedule.network.api.model.response.html.JxglstuTransferMajorDetail> =
        Regex("<tr>(.*?)</tr>").findAll(body).map { row ->
            Regex("<td>(.*?)</td>").findAll(row.groupValues[1]).map { it.groupValues[1].trim() }.toList()
        }.filter { it.size >= 4 }.map {
            com.taltato.schedule.network.api.model.response.html.JxglstuTransferMajorDetail(it[0], it[1], it[2], it[3])
        }.toList()

    internal fun parseTransferMajors(body: String): List<com.taltato.schedule.network.api.model.response.json.jxglstu.transfer.JxglstuTransferMajorData> =
        Gson().fromJson(body, JxglstuTransferMajorList::class.java)?.data ?: throw IOException("no majors")

    internal fun parseMyApply(body: String): List<com.taltato.schedule.network.api.model.response.json.jxglstu.transfer.JxglstuTransferMajorMyApply> =
        Gson().fromJson(body, JxglstuMyApplyList::class.java)?.data ?: throw IOException("no applications")

    private class JxglstuMyApplyList(val data: List<com.taltato.schedule.network.api.model.response.json.jxglstu.transfer.JxglstuTransferMajorMyApply>?)

    /** The cookies the answer sets, as a Cookie header's `name=value; ...`. */
    fun parseFromCookie(headers: okhttp3.Headers): String =
        headers.values("Set-Cookie").joinToString("; ") { it.substringBefore(';') }

    private class JxglstuTransferMajorList(val data: List<com.taltato.schedule.network.api.model.response.json.jxglstu.transfer.JxglstuTransferMajorData>?)

    /** The term's confirmation, `[{type, nameZh, code, credits, lessonCode, remark}, ...]`, grouped by type in the type's order. */
    fun parseSelectCourseConfirmation(body: String): Map<com.taltato.schedule.network.api.model.response.json.jxglstu.JxglstuSelectedCourseConfirmationType, List<com.taltato.schedule.network.api.model.response.json.jxglstu.JxglstuSelectedCourseConfirmation>> =
        (Gson().fromJson(body, Array<com.taltato.schedule.network.api.model.response.json.jxglstu.JxglstuSelectedCourseConfirmation>::class.java) ?: throw IOException("no confirmation"))
            .sortedBy { it.type.ordinal }.groupBy { it.type }

    /** The lessons the student has chosen in a turn, as the turn's lesson list answers them. */
    fun parseSelectedCourses(body: String): List<com.taltato.schedule.network.api.model.response.json.jxglstu.select.JxglstuSelectCourseDetailResponse> =
        Gson().fromJson(body, Array<com.taltato.schedule.network.api.model.response.json.jxglstu.select.JxglstuSelectCourseDetailResponse>::class.java)?.toList() ?: throw IOException("no lessons")
}
