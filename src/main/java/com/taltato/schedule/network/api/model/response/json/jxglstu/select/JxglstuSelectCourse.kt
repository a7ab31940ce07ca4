package com.taltato.schedule.network.api.model.response.json.jxglstu.select

/** A course-selection turn open to the student: its id, name and when it is open. */
data class JxglstuSelectCourseResponse(val id: Int, val name: String, val openDateTimeText: String)

/** A lesson of a turn: its code, course, teachers, and how many have chosen it of how many it takes. */
data class JxglstuSelectCourseDetailResponse(
    val id: Int,
    val code: String,
    val course: JxglstuSelectCourse,
    val teachers: List<String>,
    val stdCount: Int,
    val limitCount: Int
)

data class JxglstuSelectCourse(val id: Int, val nameZh: String, val credits: Double)
