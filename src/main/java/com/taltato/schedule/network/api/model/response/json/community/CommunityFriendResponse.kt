/*
 * Friend list response that carries a success flag next to the list of friends under "result".
 */
package com.taltato.schedule.network.api.model.response.json.community

data class CommunityFriendResponse(
    val success: Boolean,
    val result: List<CommunityFriend>
)
