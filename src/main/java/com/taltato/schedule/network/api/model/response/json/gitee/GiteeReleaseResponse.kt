/*
 * Gitee release payload with name, body text and a list of asset entries.
 */
package com.taltato.schedule.network.api.model.response.json.gitee

data class GiteeReleaseResponse(
    val name: String,
    val body: String,
    val assets: List<GiteeReleaseBean>
)
