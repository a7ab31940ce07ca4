/*
 * Pairs an integer score with a date that is kept as a string.
 */
package com.taltato.schedule.network.api.model.response.html

data class OldDormitoryXuanCheng(
    val score: Int,
    val date: String
)
