package com.taltato.schedule.logic.model.uniapp

/**
 * Holds the UniAppSearchProgramBean results inside the outer response wrapper.
 */
data class UniAppSearchProgramSubResponse(
    val data: List<UniAppSearchProgramBean>,
)
