/*
 * Paged search query: a name filter with a default, plus the page number and page size.
 */
package com.taltato.schedule.logic.model.uniapp

data class UniAppSearchProgramRequest(
    val nameZhLike:String="",
    val currentPage:Int,
    val pageSize:Int
)
