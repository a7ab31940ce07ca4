/*
 * Outer wrapper whose single data field holds one UniAppProgramData value.
 */
package com.taltato.schedule.network.api.model.response.json.uniapp

internal data class UniAppProgramResponse(
    val data: UniAppProgramData
)
