/*
 * Middle layer that wraps the program search hits in one list.
 */
package com.taltato.schedule.network.api.model.response.json.uniapp

internal data class UniAppProgramSearchList(
    val data: List<UniAppProgramSearchData>
)
