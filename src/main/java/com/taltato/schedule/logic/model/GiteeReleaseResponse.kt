package com.taltato.schedule.logic.model

/**
 * Every entry in assets is parsed as a GiteeReleaseBean.
 */
data class GiteeReleaseResponse(
    val name: String,
    val body: String,
    val assets: List<GiteeReleaseBean>
)
