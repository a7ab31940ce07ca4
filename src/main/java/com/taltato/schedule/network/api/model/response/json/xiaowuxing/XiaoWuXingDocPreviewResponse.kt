/*
 * Pairs the errcode value, read into code, with a XiaoWuXingDocPreview result.
 */
package com.taltato.schedule.network.api.model.response.json.xiaowuxing

import com.google.gson.annotations.SerializedName

data class XiaoWuXingDocPreviewResponse(
    @SerializedName("errcode") val code: String, val result: XiaoWuXingDocPreview
)
