/*
 * Gson reads a dormitory user's "username" into studentId and "realname" into name.
 */
package com.taltato.schedule.network.api.model.response.json.community

import com.google.gson.annotations.SerializedName

data class CommunityDormitoryUser(
    @SerializedName("username")
    val studentId: String,
    @SerializedName("realname")
    val name: String
)
