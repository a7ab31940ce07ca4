package com.taltato.schedule.network.api.model.response.json.jxglstu.lesson

/**
 * A lesson (a teaching class of a course) as the teaching system's lesson search and the term's
 * lesson list answer it: its code, course, term, teachers, classes, how many have chosen it of how
 * many it takes, and its meetings.
 */
data class JxglstuLesson(
    val id: Long,
    val code: String,
    val course: JxglstuLessonCourse,
    val semester: JxglstuLessonSemester,
    val teachers: List<String>,
    val adminclasses: List<String>,
    val stdCount: Int,
    val limitCount: Int,
    val schedules: List<JxglstuLessonSchedule>
)

data class JxglstuLessonCourse(val nameZh: String, val code: String, val credits: Double?)

data class JxglstuLessonSemester(val id: Int, val nameZh: String, val startDate: String, val endDate: String)

/** One weekly meeting: weekday 1 (Monday) to 7, periods [startUnit]..[endUnit], in [weeks]. */
data class JxglstuLessonSchedule(
    val weekday: Int,
    val startUnit: Int,
    val endUnit: Int,
    val weeks: List<Int>,
    val room: String?
)
