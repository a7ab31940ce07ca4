/*
 * Fills the today and tomorrow course states, plus a last-end-time string, for whichever source
 * courseDataSource selects. The community branch asks getCourseINFO with a weekday and a week
 * number. The JXGLSTU branch uses the view-model helpers. NEXT, and any code that matches no
 * branch, leaves every state untouched.
 */
package com.taltato.schedule.ui.activity.home.focus.main

import androidx.compose.runtime.MutableState
import com.taltato.schedule.logic.beans.community.courseDetailDTOList
import com.taltato.schedule.logic.utils.DateTimeUtils
import com.taltato.schedule.logic.utils.JxglstuCourseSchedule
import com.taltato.schedule.ui.activity.home.calendar.communtiy.getCourseINFO
import com.taltato.schedule.ui.activity.home.calendar.multi.CourseType
import com.taltato.schedule.ui.activity.home.focus.funictions.getTodayJxglstuCourse
import com.taltato.schedule.ui.activity.home.focus.funictions.getTomorrowJxglstuCourse
import com.taltato.schedule.ui.activity.home.focus.funictions.parseTimeItem
import com.taltato.schedule.viewmodel.UIViewModel

fun loadTodayCourses(
    courseDataSource: Int,
    vmUI: UIViewModel,
    todayCourseList: MutableState<List<List<courseDetailDTOList>>>,
    lastTime: MutableState<String>,
    tomorrowCourseList: MutableState<List<List<courseDetailDTOList>>>,
    todayJxglstuList: MutableState<List<JxglstuCourseSchedule>>,
    tomorrowJxglstuList: MutableState<List<JxglstuCourseSchedule>>,
    jxglstuLastTime: MutableState<String>,
) {
    when (courseDataSource) {
        CourseType.COMMUNITY.code -> {
            // There is no wrap-around here: dayWeek 6 gives 7 and dayWeek 0 gives 1, and 1 is the
            // only case the week shift below picks up.
            val tomorrow = DateTimeUtils.dayWeek + 1
            val today = DateTimeUtils.dayWeek

            // Tomorrow falls into the next week when it is the first day of a week
            val tmr = if (tomorrow == 1)
                DateTimeUtils.weeksBetween.toInt() + 1 else
                DateTimeUtils.weeksBetween.toInt()

            // Day 0 is shown as the seventh day
            val dayWeek = if (today == 0)
                7 else today

            val weeksBetween = DateTimeUtils.weeksBetween.toInt()

            todayCourseList.value = getCourseINFO(dayWeek, weeksBetween)

            // Takes the part after "-" in the first entry of the last slot, so "08:00-09:40" gives
            // "09:40"; an empty today list gives "00:00".
            lastTime.value = todayCourseList.value.lastOrNull()
                ?.let { list -> list[0].classTime.substringAfter("-") } ?: "00:00"

            tomorrowCourseList.value = getCourseINFO(
                tomorrow,
                tmr
            )
        }

        CourseType.JXGLSTU.code -> {
            todayJxglstuList.value = getTodayJxglstuCourse(vmUI)
            tomorrowJxglstuList.value = getTomorrowJxglstuCourse(vmUI)
            // Joins the last schedule's end hour and minute with parseTimeItem; if there is no
            // schedule, or its time or end is null, the value falls back to "00:00".
            jxglstuLastTime.value =
                    todayJxglstuList.value.lastOrNull()
                        ?.let { schedule ->
                            (schedule.time?.end?.let {
                                parseTimeItem(it.hour) + ":" +
                                        parseTimeItem(it.minute)
                            } ?: "00:00")
                        } ?: "00:00"
        }
        CourseType.NEXT.code -> {}
    }

}
