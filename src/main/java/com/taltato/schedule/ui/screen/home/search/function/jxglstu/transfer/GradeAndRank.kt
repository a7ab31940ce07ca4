package com.taltato.schedule.ui.screen.home.search.function.jxglstu.transfer

/**
 * A score paired with a rank that may be null.
 */
data class GradeAndRank(
    val score : Double,
    val rank : Int?
)
