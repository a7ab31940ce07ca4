/*
 * Wraps the data list of XiaoWuXingFunction entries from a response result.
 */
package com.taltato.schedule.network.api.model.response.json.xiaowuxing

data class XiaoWuXingFunctionResult(
    val data: List<XiaoWuXingFunction>
)
