/*
 * Pairs a token string with a data list of XwxUserInfo records, imported under an alias.
 */
package com.taltato.schedule.network.api.model.response.json.xiaowuxing

import com.taltato.schedule.logic.model.xwx.XwxUserInfo as XiaoWuXingUserInfo

data class XiaoWuXingLoginResult(
    val data: List<XiaoWuXingUserInfo>, val token: String
)
