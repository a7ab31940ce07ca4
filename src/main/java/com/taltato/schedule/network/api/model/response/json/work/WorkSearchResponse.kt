/*
 * Wraps the data array of Work entries from a JSON response.
 */
package com.taltato.schedule.network.api.model.response.json.work

data class WorkSearchResponse(
    val data: List<Work>
)
