/*
 * Describes one friend; Gson reads the JSON key "userId" into studentId and "realname" into name.
 */
package com.taltato.schedule.network.api.model.response.json.community

import com.google.gson.annotations.SerializedName

data class CommunityFriend(
    @SerializedName("userId")
    val studentId: String,
    @SerializedName("realname")
    val name: String
)
