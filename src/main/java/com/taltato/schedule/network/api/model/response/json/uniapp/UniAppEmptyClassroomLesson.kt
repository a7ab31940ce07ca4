/*
 * One room occupation, with date and times kept as unparsed strings and only activity name and
 * teacher nullable.
 */
package com.taltato.schedule.network.api.model.response.json.uniapp

data class UniAppEmptyClassroomLesson(
    val date: String,
    val startTimeString: String,
    val endTimeString: String,
    val activityType: String,
    val activityName: String?,
    val teacherName: String?
)
