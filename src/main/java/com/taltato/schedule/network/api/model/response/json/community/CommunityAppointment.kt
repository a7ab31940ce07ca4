package com.taltato.schedule.network.api.model.response.json.community

/** One booking of a community venue: where, on which day (yyyy-MM-dd) and when (HH:mm). */
data class CommunityAppointment(
    val name: String,
    val place: String,
    val date: String,
    val startTime: String,
    val endTime: String
)
