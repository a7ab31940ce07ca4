package com.taltato.schedule.network.api.model.response.json.github

import com.google.gson.annotations.SerializedName

/** An issue of the program's GitHub repository (GithubService), as the issue tracker shows it. */
data class GithubIssueResponse(
    val number: Int,
    val title: String,
    val body: String?,
    val state: String,
    @SerializedName("html_url") val url: String,
    @SerializedName("created_at") val createdTime: String,
    @SerializedName("updated_at") val updatedTime: String,
    @SerializedName("closed_at") val closedTime: String?,
    val user: GithubUser,
) {
    val stateOpen: Boolean get() = state == "open"
}

/** The author of an issue: name and avatar. */
data class GithubUser(
    val login: String,
    @SerializedName("avatar_url") val photoUrl: String,
)
