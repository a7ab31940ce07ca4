/*
 * Outer wrapper for the program search reply, whose data nests the sub-response.
 */
package com.taltato.schedule.logic.model.uniapp

internal data class UniAppSearchProgramResponse(
    val data: UniAppSearchProgramSubResponse
)
