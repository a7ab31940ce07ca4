/*
 * Top-level course table reply, whose data list holds one UniAppCourse per course.
 */
package com.taltato.schedule.network.api.model.response.json.uniapp

data class UniAppCourseTableResponse(
    val data: List<UniAppCourse>
)
