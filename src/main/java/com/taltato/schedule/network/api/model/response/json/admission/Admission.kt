package com.taltato.schedule.network.api.model.response.json.admission

/** One major's admission in a region and year: its planned places, and its lowest score once known. */
data class Admission(val region: String, val year: String, val major: String, val plan: Int, val minScore: Int?)
