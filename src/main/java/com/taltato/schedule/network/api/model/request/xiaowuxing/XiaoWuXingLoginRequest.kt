/*
 * Holds a school code, user id and password, with loginType defaulting to 3.
 */
package com.taltato.schedule.network.api.model.request.xiaowuxing

data class XiaoWuXingLoginRequest(
    val schoolCode: Long,
    val userId: String,
    val password: String,
    val loginType: Int = 3
)
