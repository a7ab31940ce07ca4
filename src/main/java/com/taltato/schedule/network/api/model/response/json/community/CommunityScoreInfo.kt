package com.taltato.schedule.network.api.model.response.json.community

/** One course of the community's average-grade answer. */
data class CommunityScoreInfo(
    val courseName: String,
    val score: String,
    val credit: Double,
    val gpa: Double
)
