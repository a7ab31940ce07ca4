/*
 * One app entry: its display name, icon address and the address to open.
 */
package com.taltato.schedule.network.api.model.response.json.stu

internal data class TodayCampusAppDetail (
    val name: String,
    val iconUrl: String,
    val openUrl: String
)
