package com.taltato.schedule.network.api.model.response.json.second

/** One activity of the second classroom: its name, who holds it, when (yyyy-MM-dd HH:mm) and where. */
data class SecondClassActivity(val name: String, val organizer: String, val time: String, val place: String)
