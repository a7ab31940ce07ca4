package com.taltato.schedule.network.api.model.response.json.xiaowuxing

/**
 * The token and the user list arrive together under one "result" object.
 */
data class XiaoWuXingLoginResult(
    val data: List<XiaoWuXingUserInfo>, val token: String
)
