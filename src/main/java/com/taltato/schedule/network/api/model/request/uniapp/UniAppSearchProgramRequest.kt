/*
 * Holds one page of a program search by name, with the name defaulting to an empty string.
 */
package com.taltato.schedule.network.api.model.request.uniapp

data class UniAppSearchProgramRequest(
    val nameZhLike: String = "",
    val currentPage: Int,
    val pageSize: Int,
)
