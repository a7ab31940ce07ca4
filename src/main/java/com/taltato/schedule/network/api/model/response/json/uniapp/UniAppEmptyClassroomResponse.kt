/*
 * Outer wrapper of the free-classroom reply, so the rooms sit two levels down at data.data.
 */
package com.taltato.schedule.network.api.model.response.json.uniapp

data class UniAppEmptyClassroomResponse(
    val data: UniAppEmptyClassroomData
)
