/*
 * One device entry: name, integer state, optional finish time and reservation fields.
 */
package com.taltato.schedule.logic.model

data class HaiLeDeviceDetailBean(
    val name: String,
    val state: Int,
    val finishTime: String?,
    val enableReserve: Boolean,
    val reserveNum: Int
)
