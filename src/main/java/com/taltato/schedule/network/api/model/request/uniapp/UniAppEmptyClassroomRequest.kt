/*
 * Holds one page of an empty-classroom query for a date, with nullable campus, building and floor
 * filters and 30 rows per page unless set.
 */
package com.taltato.schedule.network.api.model.request.uniapp

data class UniAppEmptyClassroomRequest(
    val currentPage: Int,
    val date: String,
    val campusAssoc: Int?,
    val buildingIds: List<Int>?,
    val floors: List<Int>?,
    val pageSize: Int = 30,
)
