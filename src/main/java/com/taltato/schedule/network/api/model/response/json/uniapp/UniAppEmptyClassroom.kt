/*
 * One room with its campus, whose occupation list may be null rather than only empty.
 */
package com.taltato.schedule.network.api.model.response.json.uniapp

data class UniAppEmptyClassroom(
    val id: Int,
    val nameZh: String,
    val campusNameZh: String,
    val roomOccupationInfoVms: List<UniAppEmptyClassroomLesson>?
)
