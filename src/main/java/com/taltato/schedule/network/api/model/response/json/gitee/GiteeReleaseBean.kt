package com.taltato.schedule.network.api.model.response.json.gitee

/**
 * One file attached to a release.
 */
data class GiteeReleaseBean(
    val name: String,
    val browser_download_url: String
)
