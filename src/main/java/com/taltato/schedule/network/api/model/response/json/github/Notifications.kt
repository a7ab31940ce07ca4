package com.taltato.schedule.network.api.model.response.json.github

/**
 * An entry of the developer API JSON's "Notifications": its title, a line above it, a remark, and
 * the page it opens (none when null).
 */
data class Notifications(
    val title: String,
    val info: String?,
    val remark: String?,
    val url: String?
)
