/*
 * Can be built with no arguments because every field has a default; schoolCode is a String here,
 * unlike the Long in the other requests.
 */
package com.taltato.schedule.network.api.model.request.xiaowuxing

data class XiaoWuXingSchoolListRequest(
    val schoolCode: String = "",
    val userId: String = "",
    val type: Int = 1
)
