package com.taltato.schedule.network.api.model.response.json.community

/** One copy of a book with its call number: where it stands and whether it is there. */
data class CommunityBookPosition(
    val name: String,
    val callNumber: String,
    val place: String,
    val status_dictText: String?
)
