package com.taltato.schedule.network.api.model.response.json.jxglstu

/** The datum answer: the lessons asked for and each of their meetings. */
data class JxglstuDatumResponse(val result: JxglstuDatumResult)

data class JxglstuDatumResult(
    val lessonList: List<JxglstuDatumLesson>,
    val scheduleList: List<JxglstuDatumSchedule>
)

data class JxglstuDatumLesson(val id: Int, val courseName: String, val code: String?)

/**
 * One meeting: weekday 1 (Monday) to 7, periods [startUnit]..[endUnit], in week [weekIndex], from
 * [startTime] to [endTime] (hour and minute as HHmm, 1000 for 10:00).
 */
data class JxglstuDatumSchedule(
    val lessonId: Int,
    val weekIndex: Int,
    val weekday: Int,
    val startUnit: Int,
    val endUnit: Int,
    val startTime: Int,
    val endTime: Int,
    val date: String,
    val room: JxglstuDatumRoom?,
    val personName: String?
)

data class JxglstuDatumRoom(val nameZh: String)

/** The lesson-ids answer: the term's lessons and the term. */
data class JxglstuLessonIdsResponse(val lessonIds: List<Int>, val semester: JxglstuSemester?)

data class JxglstuSemester(val id: Int, val nameZh: String, val startDate: String)
