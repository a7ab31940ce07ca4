package com.taltato.schedule.logic.util.sys

/**
 * One lesson of a day from the teaching system's timetable: the course, its room and its start
 * and end on that day.
 */
data class JxglstuCourseSchedule(
    val courseName: String,
    val place: String?,
    val time: DateTime
)
