/*
 * Groups a school code, user id and file property for a document preview, with pm preset.
 */
package com.taltato.schedule.network.api.model.request.xiaowuxing

data class XiaoWuXingDocPreviewRequest(
    val schoolCode: Long,
    val userId: String,
    val filePropertyType: Int,
    val fileProperty: String,
    val pm: String = "1"
)
