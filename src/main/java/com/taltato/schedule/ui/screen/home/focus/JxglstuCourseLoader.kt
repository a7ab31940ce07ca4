package com.taltato.schedule.ui.screen.home.focus

import com.google.gson.Gson
import com.taltato.schedule.logic.database.DataBaseManager
import com.taltato.schedule.logic.util.sys.DateTime
import com.taltato.schedule.logic.util.sys.JxglstuCourseSchedule
import com.taltato.schedule.logic.util.sys.datetime.isHoliday
import com.taltato.schedule.network.api.model.response.json.jxglstu.JxglstuDatumResponse
import java.time.LocalDate
import java.time.LocalTime

/**
 * The lessons of [date] in the teaching system's datum (the JSON the calendar loads), by start: a
 * make-up work day takes the lessons of the day it makes up for, a day off has none.
 */
suspend fun loadJxglstuCourses(datumJson: String, date: LocalDate): List<JxglstuCourseSchedule> {
    val day = lessonDay(date)?.toString() ?: return emptyList()
    val datum = Gson().fromJson(datumJson, JxglstuDatumResponse::class.java).result
    val names = datum.lessonList.associate { it.id to it.courseName }
    // 1000 → 10:00
    fun at(hhmm: Int) = date.atTime(LocalTime.of(hhmm / 100, hhmm % 100))
    return datum.scheduleList.filter { it.date == day }
        .map { JxglstuCourseSchedule(names[it.lessonId] ?: "", it.room?.nameZh, DateTime(at(it.startTime), at(it.endTime))) }
        .sortedBy { it.time.start }
}

/** The day whose lessons [date] holds: the day a make-up work day makes up for, null on a day off. */
suspend fun lessonDay(date: LocalDate): LocalDate? =
    if (isHoliday(date)) null
    else DataBaseManager.specialWorkDayDao.search(date.toString())?.targetDate?.let(LocalDate::parse) ?: date
