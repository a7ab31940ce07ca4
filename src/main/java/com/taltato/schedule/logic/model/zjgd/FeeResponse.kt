package com.taltato.schedule.logic.model.zjgd

/**
 * The payload sits under map, not under data as in the other responses.
 */
data class FeeResponse(
    val map: FeeMap
)
