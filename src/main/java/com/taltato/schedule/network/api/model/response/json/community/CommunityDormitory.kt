package com.taltato.schedule.network.api.model.response.json.community

/** The student's dormitory as the community keeps it: campus, building and room. */
data class CommunityDormitory(
    val campus: String,
    val dormitory: String,
    val room: String
)
