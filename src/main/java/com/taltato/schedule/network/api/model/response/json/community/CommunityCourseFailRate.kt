package com.taltato.schedule.network.api.model.response.json.community

/** One term of a course: year [xn], term [xq], how many took it and how many failed. */
data class CommunityCourseFailRate(
    val xn: String,
    val xq: String,
    val totalCount: Int,
    val failCount: Int
)
