package com.taltato.schedule

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import stubs.StubData
import stubs.StubServer
import java.io.File
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit

/**
 * The stand-ins' data moved to the day the tests run: stubs/data.json's term (week 15 holds
 * 2026-12-14) moved by whole weeks so that this week is week 15, named the teaching system's term of
 * this month (with the study programme's courses of that term), and the make-up work day and the
 * exam 高等数学A（上） dated tomorrow. The program reads the real date; the tests expect what follows
 * from these values.
 */
object TestTerm {
    val today: LocalDate = LocalDate.now()
    val tomorrow: LocalDate = today.plusDays(1)
    /** Monday of week 15, this week */
    val monday: LocalDate = today.with(DayOfWeek.MONDAY)
    private val shift = ChronoUnit.DAYS.between(LocalDate.of(2026, 12, 14), monday)

    val data: JsonObject by lazy {
        val json = move(JsonParser.parseString(File("stubs/data.json").readText())).asJsonObject
        json.getAsJsonObject("holidays").getAsJsonArray("days").map { it.asJsonObject }
            .first { it.has("targetDate") && it["name"].asString == "元旦调休上班" }.addProperty("date", tomorrow.toString())
        json.getAsJsonObject("uniApp").getAsJsonObject(username(json)).getAsJsonArray("exams")
            .map { it.asJsonObject }.first { it["name"].asString == "高等数学A（上）" }.addProperty("date", tomorrow.toString())
        // The teaching system's term is the one the program asks for this month: autumn from August to January, spring after
        val schoolYear = if (today.monthValue >= 8) today.year else today.year - 1
        val spring = today.monthValue in 2..7
        val jxglstu = json.getAsJsonObject("jxglstu")
        val termId = 14 + ((schoolYear - 2000) * 2 + (if (spring) 1 else 0)) * 20
        val dataTermId = jxglstu.getAsJsonObject("semester")["id"].asInt
        jxglstu.getAsJsonObject("semester").apply {
            addProperty("id", termId)
            addProperty("nameZh", "$schoolYear-${schoolYear + 1}学年第${if (spring) "二" else "一"}学期")
        }
        // The programme's courses of the data's term are planned for this term
        jxglstu.getAsJsonObject("program").entrySet().filter { it.value.isJsonArray }.forEach { (_, courses) ->
            courses.asJsonArray.map { it.asJsonObject }.filter { it["semesterId"].asInt == dataTermId }.forEach { it.addProperty("semesterId", termId) }
        }
        json
    }

    private fun username(json: JsonObject = data) = json.getAsJsonArray("accounts")[0].asJsonObject["username"].asString

    private fun move(element: JsonElement): JsonElement = when {
        element.isJsonObject -> JsonObject().also { o -> element.asJsonObject.entrySet().forEach { (k, v) -> o.add(k, move(v)) } }
        element.isJsonArray -> element.asJsonArray.deepCopy().also { a -> (0 until a.size()).forEach { a.set(it, move(a[it])) } }
        element.isJsonPrimitive && element.asString.matches(Regex("""\d{4}-\d{2}-\d{2}""")) ->
            JsonPrimitive(LocalDate.parse(element.asString).plusDays(shift).toString())
        else -> element
    }

    /** Starts the stand-ins (once a run) and has them answer from the moved data. */
    fun startStubs() {
        val file = File("target/stubs-data.json")
        if (System.getProperty("stubs.data") != file.absolutePath) {
            file.writeText(data.toString())
            System.setProperty("stubs.data", file.absolutePath)
        }
        StubServer.start()
        StubData.load()
    }

    fun mmdd(day: LocalDate): String = day.format(DateTimeFormatter.ofPattern("MM-dd"))

    /** The make-up work day's target, whose lessons tomorrow takes; only known to the program within this year's holiday data. */
    val makeUpTarget: LocalDate = LocalDate.parse("2027-01-01").plusDays(shift)
    val tomorrowFollows: LocalDate = if (tomorrow.year == today.year) makeUpTarget else tomorrow

    /** The day of the exam 大学英语（三）: this week's Thursday. */
    val englishExam: LocalDate = LocalDate.parse("2026-12-17").plusDays(shift)

    /** Whether the focus widget shows today: once today holds a lesson or the exam; else it shows tomorrow. */
    fun widgetShowsToday(todaysLessons: List<*>) = todaysLessons.isNotEmpty() || today == englishExam

    private fun inWeeks(weeks: String, week: Int) = weeks.split(",").any {
        val range = it.split("-").map(String::toInt)
        week in range.first()..range.last()
    }

    private fun lessons(list: Iterable<JsonElement>, day: LocalDate) = list.map { it.asJsonObject }
        .filter { it["weekday"].asInt == day.dayOfWeek.value && inWeeks(it["weeks"].asString, ChronoUnit.WEEKS.between(monday.minusWeeks(14), day).toInt() + 1) }

    /** The teaching system's lessons of the first account on [day]: name and "HH:mm-HH:mm". */
    fun jxglstuLessons(day: LocalDate): List<Pair<String, String>> {
        val times = data.getAsJsonObject("jxglstuPeriods").getAsJsonArray("times").map { p -> p.asJsonArray.map { it.asInt } }
        fun hhmm(t: Int) = "%02d:%02d".format(t / 100, t % 100)
        val student = data.getAsJsonArray("accounts")[0].asJsonObject["studentId"].asString
        return lessons(data.getAsJsonObject("jxglstu").getAsJsonObject("lessons").getAsJsonArray(student), day).map {
            it["courseName"].asString to hhmm(times[it["startUnit"].asInt - 1][0]) + "-" + hhmm(times[it["endUnit"].asInt - 1][1])
        }
    }

    /** The community lessons of the first account on [day]: name and class time. */
    fun communityLessons(day: LocalDate): List<Pair<String, String>> =
        lessons(data.getAsJsonObject("calendar").getAsJsonObject("community").getAsJsonArray(username()), day)
            .map { it["name"].asString to it["classTime"].asString }
}
