package com.taltato.schedule.network.api.model.response.json.community

/**
 * One lesson of the community's timetable: on [weekday] (1 = Monday) at [classTime]
 * ("08:00-09:50"), in each of [weeks].
 */
data class CommunityCourseDetail(
    val name: String,
    val place: String?,
    val teacher: String?,
    val classTime: String,
    val weekday: Int,
    val weeks: List<Int>
)
