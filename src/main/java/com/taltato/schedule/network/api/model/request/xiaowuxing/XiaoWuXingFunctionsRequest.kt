/*
 * Pairs a numeric school code with a user id and holds nothing else.
 */
package com.taltato.schedule.network.api.model.request.xiaowuxing

data class XiaoWuXingFunctionsRequest(
    val schoolCode: Long,
    val userId: String
)
