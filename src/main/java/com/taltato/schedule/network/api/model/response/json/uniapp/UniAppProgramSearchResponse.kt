/*
 * Outermost search response, so callers reach the hits through data.data.
 */
package com.taltato.schedule.network.api.model.response.json.uniapp

internal data class UniAppProgramSearchResponse(
    val data: UniAppProgramSearchList
)
