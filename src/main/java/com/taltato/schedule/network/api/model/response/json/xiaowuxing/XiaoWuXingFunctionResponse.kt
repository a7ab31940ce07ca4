/*
 * Holds the errcode value, read into code, plus a XiaoWuXingFunctionResult result object.
 */
package com.taltato.schedule.network.api.model.response.json.xiaowuxing

import com.google.gson.annotations.SerializedName

data class XiaoWuXingFunctionResponse(
    @SerializedName("errcode") val code: String,
    val result: XiaoWuXingFunctionResult
)
