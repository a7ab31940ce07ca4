/*
 * Holds the list of device detail entries carried inside a response.
 */
package com.taltato.schedule.logic.model

data class HaiLeDeviceDetailData(
    val items: List<HaiLeDeviceDetailBean>
)
