/*
 * Middle layer of the free-classroom reply, wrapping the list of rooms.
 */
package com.taltato.schedule.network.api.model.response.json.uniapp

data class UniAppEmptyClassroomData(
    val data: List<UniAppEmptyClassroom>
)
