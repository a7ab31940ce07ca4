/*
 * Describes one school by its numeric schoolCode plus schoolName and iconUrl strings.
 */
package com.taltato.schedule.network.api.model.response.json.xiaowuxing

data class XiaoWuXingSchool(
    val schoolCode: Long,
    val schoolName: String,
    val iconUrl: String
)
