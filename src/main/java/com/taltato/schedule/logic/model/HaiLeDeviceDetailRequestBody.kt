/*
 * Paged device detail query: floor and category default to null, and pageSize calls getPageSize()
 * on each construction.
 */
package com.taltato.schedule.logic.model

import com.taltato.schedule.logic.util.network.getPageSize

data class HaiLeDeviceDetailRequestBody(
    val positionId: String,
    val floorCode: String? = null,
    val categoryCode: String? = null,
    val page: Int,
    val pageSize: Int = getPageSize()
)
