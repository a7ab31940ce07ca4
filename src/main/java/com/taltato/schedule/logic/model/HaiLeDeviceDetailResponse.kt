/*
 * Top-level response whose single field wraps the device detail data.
 */
package com.taltato.schedule.logic.model

data class HaiLeDeviceDetailResponse(
    val data: HaiLeDeviceDetailData
)
