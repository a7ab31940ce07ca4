package com.taltato.schedule.network.api.model.response.json.jxglstu.lesson

/** A course's teaching hours: in all, and how many weeks it runs. */
data class JxglstuLessonCoursePeriodInfo(
    val total: Double?,
    val weeks: Int?
)
