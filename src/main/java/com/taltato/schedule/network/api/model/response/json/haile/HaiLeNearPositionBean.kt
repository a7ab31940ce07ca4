package com.taltato.schedule.network.api.model.response.json.haile

/** A washing position (a laundry room) of the list: [id] asks for its devices. */
data class HaiLeNearPositionBean(
    val id: Long,
    val name: String,
    val address: String,
)
