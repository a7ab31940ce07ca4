package com.taltato.schedule.network.api.model.response.json.community

/** One hygiene check of the room: its week of the term, day (yyyy-MM-dd), score and the faults found. */
data class CommunityDormitoryScore(
    val week: Int,
    val date: String,
    val score: Double,
    val remark: String?
)
