package com.taltato.schedule.ui.screen.home.focus

import com.taltato.schedule.logic.network.repo.CommunityRepository
import com.taltato.schedule.logic.util.storage.kv.SharedPrefs
import com.taltato.schedule.logic.util.sys.datetime.DateTimeManager
import com.taltato.schedule.network.api.model.response.json.community.CommunityCourseDetail
import java.time.LocalDate

/**
 * The community's lessons (on pref "TOKEN") of [today] and of the day after, by start: each day's
 * by the weekday and term week of the day it holds (see [lessonDay]); none without a token or an answer.
 */
suspend fun loadCommunityCourses(today: LocalDate): Pair<List<CommunityCourseDetail>, List<CommunityCourseDetail>> {
    val token = SharedPrefs.prefs.getString("TOKEN", null)
    val courses = token?.let { runCatching { CommunityRepository.getCourses(it, null) }.getOrNull() }.orEmpty()
    suspend fun of(date: LocalDate): List<CommunityCourseDetail> {
        val day = lessonDay(date) ?: return emptyList()
        val week = DateTimeManager.weekOf(day) ?: return emptyList()
        return courses.filter { it.weekday == day.dayOfWeek.value && week.toInt() in it.weeks }.sortedBy { it.classTime }
    }
    return of(today) to of(today.plusDays(1))
}
