// Stands in for the teaching system's timetable pages (below /eams5-student/): the student id
// redirect, the timetable page with its bizTypeId, the term's lesson ids, the datum of lessons and
// meetings, the student's info page (with the contacts of "jxglstu.info") and photo, the exam arrangement and the grade sheet (from the "uniApp" grades), the lesson search
// (by course code, course name and class, with "jxglstu.lessonInfo"), the student's lessons of the term,
// the change-of-major batches, a batch's majors with their applicants counted, the student's applications
// with their grades ranked among the major's applicants, the application form's cookie and the cancel,
// which withdraws an application ("jxglstu.transfer"),
// course selection: the turns, a turn's lessons, the student's lessons of a turn, a choice's request id
// and its result, refused when the lesson is full ("jxglstu.selectCourse"), and the programme
// confirmation: the term's chosen lessons in or out of the programme and the programme's courses not
// chosen ("jxglstu.program"), all computed from the
// "jxglstu" part of stubs/data.json for the student of the SESSION.
package stubs

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.time.LocalDate
import javax.imageio.ImageIO

/**
 * Serves the teaching-system paths below /eams5-student for the SESSION's student, redirecting to
 * sso/login when there is none, and builds each JSON or HTML answer from the "jxglstu",
 * "jxglstuPeriods" and "uniApp" data in one branch of handle's when. Withdrawn applications,
 * handed-out form cookies, pending choice requests and lessons added or dropped live in concurrent
 * in-memory sets and maps shared by every request, so applicant counts, ranks, stdCount and
 * refusals reflect them until the process ends. A cancel is taken only with the FORM_TOKEN cookie
 * from an earlier /apply for the same batch, student and major, and a choice result only with the
 * id an earlier add-request or drop-request returned. Each cookie and request id is removed when
 * it is checked, so each can be used once. Several paths answer 403 when the student id in the
 * query or form is not the SESSION's.
 */
object JxglstuCourseStub {
    private val data: JsonObject get() = StubData.root.getAsJsonObject("jxglstu")
    /** Each period's start and end (HHmm), period 1 first, from the "jxglstuPeriods" part. */
    private val periodTimes: JsonArray get() = StubData.root.getAsJsonObject("jxglstuPeriods").getAsJsonArray("times")

    private val transfer: JsonObject get() = data.getAsJsonObject("transfer")
    private val select: JsonObject get() = data.getAsJsonObject("selectCourse")
    /** Applications withdrawn while the stand-in runs (batch, student, major); the forms handed out: cookie value → the same. */
    private val cancelled = java.util.concurrent.CopyOnWriteArraySet<Triple<String, Int, Int>>()
    private val forms = java.util.concurrent.ConcurrentHashMap<String, Triple<String, Int, Int>>()

    /** The batch's applications as (student, major), those of "applications" less those withdrawn. */
    private fun applied(batch: String): List<Pair<Int, Int>> =
        (transfer.getAsJsonObject("applications").getAsJsonObject(batch)?.entrySet() ?: emptySet())
            .flatMap { (student, majors) -> majors.asJsonArray.map { student.toInt() to it.asInt } }
            .filter { Triple(batch, it.first, it.second) !in cancelled }

    /** A major of the batch as its majors page answers it, its applicants counted. */
    private fun majorJson(batch: String, m: JsonObject) = JsonObject().apply {
        add("id", m["id"]); add("registrationConditions", m["registrationConditions"]); add("contact", m["contact"])
        add("major", JsonObject().apply { add("nameZh", m["major"]) })
        add("department", JsonObject().apply { add("nameZh", m["department"]) })
        add("preparedStdCount", m["preparedStdCount"])
        addProperty("applyStdCount", applied(batch).count { it.second == m["id"].asInt })
    }

    /**
     * The student's grades in an application: GPA (credit-weighted grade points), weighted and
     * arithmetic mean of the numeric scores, from the "uniApp" grades, and the "assessments" score.
     */
    private fun applyGrades(batch: String, studentId: Int): List<Double?> {
        val username = StubData.accounts.firstOrNull { it.studentId == studentId }?.username
        val grades = (StubData.root.getAsJsonObject("uniApp").getAsJsonObject(username ?: "")?.getAsJsonObject("grades")?.entrySet() ?: emptySet())
            .flatMap { it.value.asJsonArray.map { g -> g.asJsonObject } }
        val scored = grades.mapNotNull { g -> g["score"].asString.toDoubleOrNull()?.let { it to g["credits"].asDouble } }
        return listOf(
            grades.sumOf { it["gp"].asDouble * it["credits"].asDouble } / grades.sumOf { it["credits"].asDouble },
            scored.sumOf { it.first * it.second } / scored.sumOf { it.second },
            scored.sumOf { it.first } / scored.size,
            transfer.getAsJsonObject("assessments").getAsJsonObject(batch)?.get(studentId.toString())?.asDouble
        )
    }

    /** The student's place by each grade among the applicants of the batch's major [majorId]. */
    private fun ranks(batch: String, studentId: Int, majorId: Int): List<Int?> {
        val all = applied(batch).filter { it.second == majorId }.map { it.first }.associateWith { applyGrades(batch, it) }
        val mine = all.getValue(studentId)
        return mine.indices.map { i -> mine[i]?.let { v -> 1 + all.values.count { (it[i] ?: -1.0) > v } } }
    }

    /** Choices taken while the stand-in runs: request id → (student, lesson, add or drop); lessons added and dropped. */
    private val selectRequests = java.util.concurrent.ConcurrentHashMap<String, Triple<Int, Int, String>>()
    private val added = java.util.concurrent.CopyOnWriteArraySet<Pair<Int, Int>>()
    private val dropped = java.util.concurrent.CopyOnWriteArraySet<Pair<Int, Int>>()

    /** The students who have chosen [lessonId]: those of "chosen", plus those added, less those dropped. */
    private fun chosenBy(lessonId: Int): Set<Int> =
        ((select.getAsJsonObject("chosen").getAsJsonArray(lessonId.toString())?.map { it.asInt } ?: emptyList()) +
            added.filter { it.first == lessonId }.map { it.second }).toSet() - dropped.filter { it.first == lessonId }.map { it.second }.toSet()

    private fun turnLessons(turnId: String): List<JsonObject> =
        (select.getAsJsonObject("lessons").getAsJsonArray(turnId) ?: JsonArray()).map { it.asJsonObject }

    /** A lesson of a turn as its lesson list answers it, chosen by those of [chosenBy]. */
    private fun turnLessonJson(l: JsonObject) = JsonObject().apply {
        add("id", l["id"]); add("code", l["code"]); add("limitCount", l["limitCount"])
        add("course", JsonObject().apply { add("id", l["courseId"]); add("nameZh", l["course"]); add("credits", l["credits"]) })
        add("teachers", JsonArray().apply { add(l["teacher"]) })
        addProperty("stdCount", chosenBy(l["id"].asInt).size)
    }

    private fun lessonsOf(studentId: Int): List<JsonObject> =
        data.getAsJsonObject("lessons").getAsJsonArray(studentId.toString())?.map { it.asJsonObject } ?: emptyList()

    /** Every lesson of the term, once, with its "lessonInfo" (credits, limit, classes). */
    private fun termLessons(): List<Pair<JsonObject, JsonObject>> =
        data.getAsJsonObject("lessons").entrySet().flatMap { it.value.asJsonArray.map { l -> l.asJsonObject } }.distinctBy { it["id"].asInt }
            .map { it to (data.getAsJsonObject("lessonInfo").getAsJsonObject(it["id"].asString) ?: JsonObject().apply { add("classes", JsonArray()) }) }

    /** A lesson as the lesson search answers it; chosen by the students who have it. */
    private fun lessonJson(lesson: JsonObject, info: JsonObject) = JsonObject().apply {
        add("id", lesson["id"]); addProperty("code", lesson["code"].asString + ".01")
        add("course", JsonObject().apply { add("nameZh", lesson["courseName"]); add("code", lesson["code"]); add("credits", info["credits"]) })
        add("semester", data.getAsJsonObject("semester"))
        add("teachers", JsonArray().apply { add(lesson["teacher"]) })
        add("adminclasses", info.getAsJsonArray("classes"))
        addProperty("stdCount", data.getAsJsonObject("lessons").entrySet().count { s -> s.value.asJsonArray.any { it.asJsonObject["id"] == lesson["id"] } })
        add("limitCount", info["limitCount"])
        add("schedules", JsonArray().apply {
            add(JsonObject().apply {
                add("weekday", lesson["weekday"]); add("startUnit", lesson["startUnit"]); add("endUnit", lesson["endUnit"]); add("room", lesson["room"])
                add("weeks", JsonArray().apply { weeks(lesson["weeks"].asString).forEach { add(it) } })
            })
        })
    }

    /** "1-8,10-17" → 1..8 and 10..17. */
    private fun weeks(ranges: String): List<Int> = ranges.split(",").flatMap { part ->
        val (from, to) = part.trim().split("-").let { it[0].toInt() to (it.getOrNull(1) ?: it[0]).toInt() }
        (from..to).toList()
    }

    /** [path] is below /eams5-student; [account] is the SESSION's student, null when not signed on. */
    fun handle(request: StubRequest, base: String, path: String, account: StubAccount?): StubReply {
        if (account == null) return StubReply.redirect(base + "sso/login")
        val id = account.studentId
        val semester = data.getAsJsonObject("semester")
        return when {
            path == "/for-std/course-table" -> StubReply.redirect(base + "for-std/course-table/info/$id")
            path == "/for-std/course-table/info/$id" ->
                StubReply.text(200, "<html><body><script>var bizTypeId: ${data["bizTypeId"].asInt};</script><h1>${account.name}的课表</h1></body></html>")
            path == "/for-std/course-table/get-data" -> {
                if (request.query["dataId"] != id.toString() || request.query["bizTypeId"] != data["bizTypeId"].asString)
                    return StubReply.text(403, "forbidden")
                val sameTerm = request.query["semesterId"] == semester["id"].asString
                val answer = JsonObject().apply {
                    add("lessonIds", JsonArray().apply { if (sameTerm) lessonsOf(id).forEach { add(it["id"].asInt) } })
                    if (sameTerm) add("semester", semester)
                }
                StubReply.json(answer.toString())
            }
            path == "/ws/schedule-table/datum" && request.method == "POST" -> {
                val body = JsonParser.parseString(String(request.body)).asJsonObject
                if (body["studentId"]?.asInt != id) return StubReply.text(403, "forbidden")
                val asked = body.getAsJsonArray("lessonIds").map { it.asInt }.toSet()
                val start = LocalDate.parse(semester["startDate"].asString).let { it.minusDays(it.dayOfWeek.value - 1L) }
                val lessons = lessonsOf(id).filter { it["id"].asInt in asked }
                val lessonList = JsonArray()
                val scheduleList = JsonArray()
                for (lesson in lessons) {
                    lessonList.add(JsonObject().apply {
                        add("id", lesson["id"]); add("courseName", lesson["courseName"]); add("code", lesson["code"])
                    })
                    for (week in weeks(lesson["weeks"].asString)) scheduleList.add(JsonObject().apply {
                        add("lessonId", lesson["id"])
                        addProperty("weekIndex", week)
                        add("weekday", lesson["weekday"])
                        add("startUnit", lesson["startUnit"])
                        add("endUnit", lesson["endUnit"])
                        addProperty("startTime", periodTimes[lesson["startUnit"].asInt - 1].asJsonArray[0].asInt)
                        addProperty("endTime", periodTimes[lesson["endUnit"].asInt - 1].asJsonArray[1].asInt)
                        addProperty("date", start.plusDays((week - 1) * 7L + lesson["weekday"].asInt - 1).toString())
                        add("room", JsonObject().apply { add("nameZh", lesson["room"]) })
                        add("personName", lesson["teacher"])
                    })
                }
                StubReply.json(JsonObject().apply {
                    add("result", JsonObject().apply {
                        add("lessonList", lessonList); add("scheduleList", scheduleList)
                        // The term's period table: each period's number, start and end (HHmm)
                        add("timeTableLayout", JsonObject().apply {
                            add("courseUnitList", JsonArray().apply {
                                periodTimes.forEachIndexed { i, t ->
                                    add(JsonObject().apply { addProperty("indexNo", i + 1); add("startTime", t.asJsonArray[0]); add("endTime", t.asJsonArray[1]) })
                                }
                            })
                        })
                    })
                }.toString())
            }
            path == "/for-std/student-info/info/$id" -> StubReply.text(200,
                "<html><body><dl><dt>姓名</dt><dd>${account.name}</dd><dt>学号</dt><dd>${account.username}</dd>" +
                    "<dt>专业</dt><dd>${account.major}</dd>" +
                    (data.getAsJsonObject("info")?.getAsJsonObject(id.toString())?.entrySet() ?: emptySet())
                        .joinToString("") { (k, v) -> "<dt>$k</dt><dd>${v.asString}</dd>" } + "</dl></body></html>")
            path == "/for-std/student-info/photo/$id" -> {
                // A plain portrait: one solid colour a student, from the student id
                val image = BufferedImage(60, 80, BufferedImage.TYPE_INT_RGB)
                image.createGraphics().apply { color = Color(0x3050A0 + (id % 64) * 0x10101); fillRect(0, 0, 60, 80); dispose() }
                val out = ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }
                StubReply(200, out.toByteArray(), listOf("Content-Type" to "image/png"))
            }
            path == "/for-std/exam-arrange/info/$id" -> StubReply.text(200, "<html><body><table>" +
                (data.getAsJsonObject("exams")?.getAsJsonArray(id.toString()) ?: JsonArray()).map { it.asJsonObject }
                    .sortedBy { it["date"].asString + it["startTime"].asString }.joinToString("") { e ->
                        "<tr>" + listOf(e["name"].asString, "${e["date"].asString} ${e["startTime"].asString}~${e["endTime"].asString}",
                            e["room"].asString, e["type"].asString).joinToString("") { "<td>$it</td>" } + "</tr>"
                    } + "</table></body></html>")
            path == "/for-std/grade/sheet/info/$id" -> {
                // The grade sheet: the same grades the uni-app answers for the student, one table a term
                val terms = StubData.root.getAsJsonObject("uniApp").getAsJsonObject(account.username)?.getAsJsonObject("grades") ?: JsonObject()
                StubReply.text(200, "<html><body>" + terms.entrySet().joinToString("") { (term, grades) ->
                    "<h3>$term</h3><table>" + grades.asJsonArray.mapIndexed { i, g ->
                        val o = g.asJsonObject
                        "<tr>" + listOf(o["courseName"].asString, "$term-${i + 1}", o["credits"].asString, o["gp"].asString,
                            o["score"].asString, o["gradeDetail"].asString).joinToString("") { "<td>$it</td>" } + "</tr>"
                    }.joinToString("") + "</table>"
                } + "</body></html>")
            }
            path.matches(Regex("/for-std/lesson-search/semester/\\d+/search/$id")) -> {
                // The term's lessons whose course code, course name and class hold the words asked (blank: any)
                fun like(key: String, value: String) = request.query[key].isNullOrBlank() || value.contains(request.query[key]!!.trim(), ignoreCase = true)
                val lessons = if (path.split("/")[4] != semester["id"].asString) emptyList() else termLessons().filter { (lesson, info) ->
                    like("courseCodeLike", lesson["code"].asString) && like("courseNameZhLike", lesson["courseName"].asString) &&
                        info.getAsJsonArray("classes").any { like("adminclassNameLike", it.asString) }
                }
                StubReply.json(JsonObject().apply { add("data", JsonArray().apply { lessons.forEach { add(lessonJson(it.first, it.second)) } }) }.toString())
            }
            path.matches(Regex("/for-std/course-table/semester/\\d+/print-data/$id")) -> {
                val mine = lessonsOf(id).map { it["id"].asInt }
                val lessons = if (path.split("/")[4] != semester["id"].asString) emptyList() else termLessons().filter { it.first["id"].asInt in mine }
                StubReply.json(JsonObject().apply { add("data", JsonArray().apply { lessons.forEach { add(lessonJson(it.first, it.second)) } }) }.toString())
            }
            path == "/for-std/change-major-apply/index/$id" -> StubReply.text(200, "<html><body><table>" +
                transfer.getAsJsonArray("batches").joinToString("") { b ->
                    val o = b.asJsonObject
                    "<tr>" + listOf("title", "id", "applicationDate", "admissionDate").joinToString("") { "<td>${o[it].asString}</td>" } + "</tr>"
                } + "</table></body></html>")
            path.startsWith("/for-std/change-major-apply/get-majors/$id/") -> {
                val batch = path.substringAfterLast("/")
                val majors = transfer.getAsJsonObject("majors").getAsJsonArray(batch) ?: return StubReply.text(404, "no batch $batch")
                StubReply.json(JsonObject().apply { add("data", JsonArray().apply { majors.forEach { add(majorJson(batch, it.asJsonObject)) } }) }.toString())
            }
            path.startsWith("/for-std/change-major-apply/my-apply/$id/") -> {
                // The student's applications, ACCEPTED once the admission day is past with the student's GPA within the places
                val batch = path.substringAfterLast("/")
                val admitted = transfer.getAsJsonArray("batches").map { it.asJsonObject }.firstOrNull { it["id"].asString == batch }
                    ?.let { LocalDate.parse(it["admissionDate"].asString) < LocalDate.now() } ?: false
                val majors = transfer.getAsJsonObject("majors").getAsJsonArray(batch)?.map { it.asJsonObject } ?: emptyList()
                StubReply.json(JsonObject().apply {
                    add("data", JsonArray().apply {
                        applied(batch).filter { it.first == id }.forEach { (_, majorId) ->
                            val major = majors.first { it["id"].asInt == majorId }
                            val gpaRank = ranks(batch, id, majorId)[0] ?: Int.MAX_VALUE
                            add(JsonObject().apply {
                                add("changeMajorSubmit", majorJson(batch, major))
                                addProperty("applyStatus", if (admitted && gpaRank <= major["preparedStdCount"].asInt) "ACCEPTED" else "SUBMITTED")
                            })
                        }
                    })
                }.toString())
            }
            path.startsWith("/for-std/change-major-apply/my-apply-info/$id/") -> {
                val batch = path.substringAfterLast("/")
                val majorId = applied(batch).firstOrNull { it.first == id }?.second ?: return StubReply.text(404, "no application")
                val major = transfer.getAsJsonObject("majors").getAsJsonArray(batch).map { it.asJsonObject }.first { it["id"].asInt == majorId }
                val grades = applyGrades(batch, id)
                val places = ranks(batch, id, majorId)
                fun gradeJson(i: Int) = grades[i]?.let { JsonObject().apply { addProperty("score", it); addProperty("rank", places[i]) } }
                StubReply.json(JsonObject().apply {
                    add("examSchedule", major["exam"]); add("meetSchedule", major["meet"])
                    add("grade", JsonObject().apply {
                        add("gpa", gradeJson(0)); add("weightedMean", gradeJson(1)); add("arithmeticMean", gradeJson(2)); add("assessment", gradeJson(3))
                    })
                }.toString())
            }
            path == "/for-std/change-major-apply/apply" -> {
                // The application form: its cookie names the student, batch and major it was opened for
                if (request.query["studentId"] != id.toString()) return StubReply.text(403, "forbidden")
                val token = CasStub.token(16)
                forms[token] = Triple(request.query["batchId"] ?: "", id, request.query["id"]?.toIntOrNull() ?: 0)
                StubReply.text(200, "<html><body><form></form></body></html>", "text/html; charset=utf-8", "Set-Cookie" to "FORM_TOKEN=$token; Path=/")
            }
            path == "/for-std/change-major-apply/cancel" && request.method == "POST" -> {
                val form = request.form
                val application = Triple(form["batchId"] ?: "", id, form["id"]?.toIntOrNull() ?: 0)
                if (form["studentId"] != id.toString() || forms.remove(request.cookies["FORM_TOKEN"] ?: "") != application) return StubReply.text(403, "forbidden")
                if (application.second to application.third !in applied(application.first)) return StubReply.text(404, "no application")
                cancelled += application
                StubReply.json("{\"success\":true}")
            }
            path == "/for-std/course-select/turns/$id" -> StubReply.json(JsonArray().apply {
                select.getAsJsonArray("turns").map { it.asJsonObject }.filter { t -> t.getAsJsonArray("students").any { it.asInt == id } }
                    .forEach { t -> add(JsonObject().apply { add("id", t["id"]); add("name", t["name"]); add("openDateTimeText", t["openDateTimeText"]) }) }
            }.toString())
            path.matches(Regex("/for-std/course-select/turns/\\d+/lessons")) -> StubReply.json(JsonArray().apply {
                turnLessons(path.split("/")[4]).forEach { add(turnLessonJson(it)) }
            }.toString())
            path.matches(Regex("/for-std/course-select/turns/\\d+/selected-lessons/$id")) -> StubReply.json(JsonArray().apply {
                turnLessons(path.split("/")[4]).filter { id in chosenBy(it["id"].asInt) }.forEach { add(turnLessonJson(it)) }
            }.toString())
            path == "/for-std/program-confirmation/$id" -> {
                // The term's chosen lessons (timetable and selection turns) set against the programme's courses of the term
                val term = request.query["semesterId"]
                val plan = (data.getAsJsonObject("program").getAsJsonArray(id.toString()) ?: JsonArray()).map { it.asJsonObject }
                    .filter { it["semesterId"].asString == term }.associateBy { it["code"].asString }
                val taken = if (term != semester["id"].asString) emptyList() else
                    lessonsOf(id).map { Triple(it["code"].asString, it["courseName"], data.getAsJsonObject("lessonInfo").getAsJsonObject(it["id"].asString)?.get("credits")) to it["code"].asString + ".01" } +
                        select.getAsJsonObject("lessons").entrySet().flatMap { it.value.asJsonArray.map { l -> l.asJsonObject } }.filter { id in chosenBy(it["id"].asInt) }
                            .map { Triple(it["code"].asString.substringBefore("."), it["course"], it["credits"]) to it["code"].asString }
                fun entry(type: String, code: String, name: com.google.gson.JsonElement?, credits: com.google.gson.JsonElement?, lessonCode: String?) = JsonObject().apply {
                    addProperty("type", type); addProperty("code", code); add("nameZh", name); add("credits", credits)
                    addProperty("lessonCode", lessonCode); add("remark", plan[code]?.get("remark"))
                }
                StubReply.json(JsonArray().apply {
                    taken.forEach { (c, lessonCode) -> add(entry(if (c.first in plan) "IN_PROGRAM" else "OUT_OF_PROGRAM", c.first, c.second, c.third, lessonCode)) }
                    plan.values.filter { p -> taken.none { it.first.first == p["code"].asString } }
                        .forEach { add(entry("NOT_SELECTED", it["code"].asString, it["nameZh"], it["credits"], null)) }
                }.toString())
            }
            path.matches(Regex("/ws/for-student/course-select/(add|drop)-request")) && request.method == "POST" -> {
                val form = request.form
                if (form["studentAssoc"] != id.toString()) return StubReply.text(403, "forbidden")
                val requestId = CasStub.token(16)
                selectRequests[requestId] = Triple(id, form["lessonAssoc"]?.toIntOrNull() ?: 0, path.substringAfterLast("/").substringBefore("-"))
                StubReply.text(200, requestId, "text/plain")
            }
            path == "/ws/for-student/course-select/add-drop-response" && request.method == "POST" -> {
                val (student, lessonId, type) = selectRequests.remove(request.form["requestId"] ?: "")?.takeIf { it.first == id }
                    ?: return StubReply.json("""{"success":false,"errorMessage":{"textZh":"请求已失效"}}""")
                val lesson = select.getAsJsonObject("lessons").entrySet().flatMap { it.value.asJsonArray.map { l -> l.asJsonObject } }
                    .firstOrNull { it["id"].asInt == lessonId } ?: return StubReply.json("""{"success":false,"errorMessage":{"textZh":"没有这门课"}}""")
                val chosen = chosenBy(lessonId)
                val refusal = when {
                    type == "drop" -> if (student in chosen) null else "未选过该课程"
                    student in chosen -> "已选过该课程"
                    chosen.size >= lesson["limitCount"].asInt -> "该课程已满"
                    else -> null
                }
                if (refusal == null) { if (type == "drop") dropped.add(lessonId to student) else added.add(lessonId to student) }
                StubReply.json(if (refusal == null) """{"success":true}""" else """{"success":false,"errorMessage":{"textZh":"$refusal"}}""")
            }
            else -> StubReply.text(404, "not found")
        }
    }
}
