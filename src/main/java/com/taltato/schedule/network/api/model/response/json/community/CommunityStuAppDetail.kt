package com.taltato.schedule.network.api.model.response.json.community

/** One student app of the community's list: its name and its page (null: it has none to open). */
data class CommunityStuAppDetail(val name: String, val url: String?)
