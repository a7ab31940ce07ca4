package com.taltato.schedule.network.api.model.request.haile

import com.taltato.schedule.logic.enumeration.Campus
import com.taltato.schedule.logic.util.network.getPageSize

/** The washing positions asked for: those of [campus], page [page] (from 1) of [pageSize]. */
data class HaiLeNearPositionRequestDto(
    val campus: Campus,
    val page: Int,
    val pageSize: Int = getPageSize(),
)
