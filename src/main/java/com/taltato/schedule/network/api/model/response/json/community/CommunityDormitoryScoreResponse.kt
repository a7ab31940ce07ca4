/*
 * Wraps the list of dormitory scores that the JSON holds under its "result" key.
 */
package com.taltato.schedule.network.api.model.response.json.community

data class CommunityDormitoryScoreResponse(
    val result: List<CommunityDormitoryScore>
)
