/*
 * Converts every source of the student's schedule into one shape: a list whose index i holds the
 * TimeTableItems of week i+1. The sources are the teaching system's stored datum, the community
 * course API, the uni-app's stored course table, and the custom events and exams in Room. Each
 * source builds (week, item) pairs and passes them to byWeek, which groups them and fills weeks
 * that have no entries with empty lists. A source that reads a pref returns an empty list, with no
 * weeks at all, when that pref is missing. Events and exams are placed in a week by
 * DateTimeManager.weekOf and are dropped when it gives null.
 */
package com.taltato.schedule.ui.screen.home.calendar.timetable.logic

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.taltato.schedule.logic.database.DataBaseManager
import com.taltato.schedule.logic.database.entity.toDTO
import com.taltato.schedule.logic.db.entity.CustomEventType
import com.taltato.schedule.logic.network.repo.CommunityRepository
import com.taltato.schedule.logic.util.storage.kv.SharedPrefs
import com.taltato.schedule.logic.util.sys.datetime.DateTimeManager
import java.time.LocalDate

/** Pref holding the teaching system's last datum answer (lessons and meetings of the term). */
const val JXGLSTU_DATUM = "datum"

/** Puts each (week, item) into its week's list; weeks outside 1..20 are left out. */
private fun List<Pair<Int, TimeTableItem>>.byWeek(): List<List<TimeTableItem>> {
    // groupBy keeps the pairs' order within each week, so items stay in the order the source gave
    // them.
    val weeks = groupBy({ it.first }, { it.second })
    // Slot it is filled from week it+1, so a week index of 0, a negative one, or one beyond
    // TIME_TABLE_WEEKS is never looked up and drops out.
    return List(TIME_TABLE_WEEKS) { weeks[it + 1].orEmpty() }
}

/** 800 gives "08:00". */
private fun hhmm(time: Int) = "%02d:%02d".format(time / 100, time % 100)

/**
 * An absent key and a JSON null value both give null, so optional fields such as a teacher or room
 * name don't throw.
 */
private fun JsonObject.string(key: String): String? = get(key)?.takeUnless(JsonElement::isJsonNull)?.asString

/**
 * The teaching system's lessons from the stored datum: each meeting in its week, its times as the
 * datum gives them (startTime/endTime as 800 for 08:00).
 */
suspend fun jxglstuToTimeTableData(): List<List<TimeTableItem>> {
    // Without a stored datum the result has no weeks at all, not TIME_TABLE_WEEKS empty weeks.
    val datum = SharedPrefs.prefs.getString(JXGLSTU_DATUM, null) ?: return emptyList()
    // A datum that is not an object with a "result" object throws out of this function to the
    // caller.
    val result = JsonParser.parseString(datum).asJsonObject.getAsJsonObject("result")
    // Lessons are keyed by id so each schedule entry can find its course name and code; if ids
    // repeat, the last lesson wins.
    val lessons = result.getAsJsonArray("lessonList").map { it.asJsonObject }.associateBy { it["id"].asInt }
    // Entries lacking a start or end time are skipped. An entry whose lessonId matches no lesson
    // still becomes an item, with an empty name and no code.
    return result.getAsJsonArray("scheduleList").map { it.asJsonObject }
        .filter { it.has("startTime") && it.has("endTime") }
        .map { s ->
            val lesson = lessons[s["lessonId"].asInt]
            // weekIndex becomes the key for byWeek; a startTime of 1350, for example, is shown as
            // "13:50".
            s["weekIndex"].asInt to TimeTableItem(
                type = TimeTableType.COURSE,
                dayOfWeek = s["weekday"].asInt,
                startTime = hhmm(s["startTime"].asInt),
                endTime = hhmm(s["endTime"].asInt),
                name = lesson?.string("courseName") ?: "",
                place = s.getAsJsonObject("room")?.string("nameZh"),
                teacher = s.string("personName"),
                detail = TimeTableDetail(code = lesson?.string("code"))
            )
        }.byWeek()
}

/** The community's lessons of the term ([friendStudentId] empty: the student's own), on pref "TOKEN". */
suspend fun communityToTimeTableData(friendStudentId: String): List<List<TimeTableItem>> {
    // Without a "TOKEN" pref the result has no weeks at all.
    val token = SharedPrefs.prefs.getString("TOKEN", null) ?: return emptyList()
    // An empty friendStudentId is sent as null. classTime "08:00-09:35" splits into start "08:00"
    // and end "09:35"; a classTime without "-" gives the whole string as both.
    return CommunityRepository.getCourses(token, friendStudentId.ifEmpty { null }).flatMap { course ->
        val item = TimeTableItem(
            type = TimeTableType.COURSE,
            dayOfWeek = course.weekday,
            startTime = course.classTime.substringBefore("-"),
            endTime = course.classTime.substringAfter("-"),
            name = course.name,
            place = course.place,
            teacher = course.teacher
        )
        // One course yields one pair per entry in its weeks list, and all of them share the same
        // item.
        course.weeks.map { it to item }
    }.byWeek()
}

/** The uni-app's lessons, from the course table the last refresh kept under pref "uniAppCourses". */
suspend fun uniAppToTimeTableData(): List<List<TimeTableItem>> {
    // Without the "uniAppCourses" pref the result has no weeks at all.
    val courses = SharedPrefs.prefs.getString("uniAppCourses", null) ?: return emptyList()
    // Every schedule of every stored course becomes a pair. The name comes from the nested
    // "course" object's nameZh, and the code from the outer object's "code".
    return JsonParser.parseString(courses).asJsonArray.map { it.asJsonObject }.flatMap { course ->
        course.getAsJsonArray("schedules").map { it.asJsonObject }.map { s ->
            s["weekIndex"].asInt to TimeTableItem(
                type = TimeTableType.COURSE,
                dayOfWeek = s["weekday"].asInt,
                startTime = hhmm(s["startTime"].asInt),
                endTime = hhmm(s["endTime"].asInt),
                name = course.getAsJsonObject("course").string("nameZh") ?: "",
                place = s.getAsJsonObject("room")?.string("nameZh"),
                teacher = s.string("teacherName"),
                detail = TimeTableDetail(code = course.string("code"))
            )
        }
    }.byWeek()
}

/** The custom events (Room table event), on each day they touch, cut to that day. */
suspend fun focusToTimeTableData(): List<List<TimeTableItem>> =
    CustomEventType.entries.flatMap { DataBaseManager.customEventDao.getAll(it.name) }.map { it.toDTO() }
        .flatMap { event ->
            val start = event.dateTime.start
            // A multi-day event is split per day. One running from Monday 22:00 to Wednesday 08:00
            // gives Monday 22:00–23:59, Tuesday 00:00–23:59 and Wednesday 00:00–08:00.
            val end = event.dateTime.end
            // Days run from the start date to the end date inclusive. An event whose end date is
            // before its start date yields no days.
            generateSequence(start.toLocalDate()) { it.plusDays(1) }.takeWhile { !it.isAfter(end.toLocalDate()) }
                .mapNotNull { date ->
                    val week = DateTimeManager.weekOf(date)?.toInt() ?: return@mapNotNull null
                    // Days that weekOf cannot place were dropped just above. An empty remark gives
                    // no place.
                    week to TimeTableItem(
                        type = TimeTableType.FOCUS,
                        dayOfWeek = date.dayOfWeek.value,
                        startTime = if (date == start.toLocalDate()) "%tR".format(start) else "00:00",
                        endTime = if (date == end.toLocalDate()) "%tR".format(end) else "23:59",
                        name = event.title,
                        place = event.remark.ifEmpty { null },
                        detail = TimeTableDetail(eventId = event.id)
                    )
                }.toList()
        }.byWeek()

/** The exams kept in Room (exam_record, dateTime "yyyy-MM-dd HH:mm~HH:mm"). */
suspend fun examToTimeTableData(): List<List<TimeTableItem>> =
    DataBaseManager.examRecordDao.getAll().mapNotNull { exam ->
        val date = runCatching { LocalDate.parse(exam.dateTime.substringBefore(" ")) }.getOrNull() ?: return@mapNotNull null
        // An exam is skipped when its date part is not an ISO yyyy-MM-dd date (caught above) or
        // when no week holds that date.
        val week = DateTimeManager.weekOf(date)?.toInt() ?: return@mapNotNull null
        // The text after the first space is split on "~": "09:00~11:00" gives 09:00 to 11:00, and
        // a single time with no "~" serves as both start and end.
        val times = exam.dateTime.substringAfter(" ").split("~")
        // Exams keep the default detail, which has neither an event id nor a code.
        week to TimeTableItem(
            type = TimeTableType.EXAM,
            dayOfWeek = date.dayOfWeek.value,
            startTime = times[0],
            endTime = times.getOrElse(1) { times[0] },
            name = exam.name,
            place = exam.place
        )
    }.byWeek()
