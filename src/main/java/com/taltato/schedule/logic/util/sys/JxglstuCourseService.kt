package com.taltato.schedule.logic.util.sys

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.taltato.schedule.logic.util.storage.kv.SharedPrefs
import com.taltato.schedule.ui.screen.home.calendar.timetable.logic.JXGLSTU_DATUM
import com.talvevo.common.logic.IJxglstuAidlInterface
import com.talvevo.common.logic.model.JxglstuCourseGroup

/**
 * Serves the teaching-system timetable to other apps through [IJxglstuAidlInterface]: bound with
 * the action named by the interface's descriptor, it answers the stored datum's course groups.
 */
class JxglstuCourseService : Service() {
    private val binder = object : IJxglstuAidlInterface.Stub() {
        override fun getJxglstuCourseGroups(): List<JxglstuCourseGroup> = courseGroups()
    }

    override fun onBind(intent: Intent): IBinder = binder

    companion object {
        /**
         * The meetings of the stored datum ([JXGLSTU_DATUM]), one group for each course, teacher,
         * place, weekday and periods, with the weeks it meets in; none before a timetable was loaded.
         */
        fun courseGroups(): List<JxglstuCourseGroup> {
            val datum = SharedPrefs.prefs.getString(JXGLSTU_DATUM, null) ?: return emptyList()
            val result = JsonParser.parseString(datum).asJsonObject.getAsJsonObject("result")
            val names = result.getAsJsonArray("lessonList").map { it.asJsonObject }
                .associate { it["id"].asInt to it["courseName"]?.asString.orEmpty() }
            fun JsonElement?.text() = this?.takeUnless { it.isJsonNull }?.asString
            return result.getAsJsonArray("scheduleList").map { it.asJsonObject }.groupBy { s ->
                JxglstuCourseGroup(
                    courseName = names[s["lessonId"].asInt].orEmpty(),
                    teacher = s["personName"].text(),
                    place = s["room"]?.takeUnless { it.isJsonNull }?.asJsonObject?.get("nameZh").text(),
                    weekday = s["weekday"].asInt,
                    startPeriod = s["startUnit"].asInt,
                    endPeriod = s["endUnit"].asInt,
                    weeks = emptyList()
                )
            }.map { (group, meetings) -> group.copy(weeks = meetings.map { it["weekIndex"].asInt }.distinct().sorted()) }
        }
    }
}
