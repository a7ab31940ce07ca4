/*
 * Holds errcode, read into code, and a XiaoWuXingLoginResult result object.
 */
package com.taltato.schedule.network.api.model.response.json.xiaowuxing

import com.google.gson.annotations.SerializedName

data class XiaoWuXingLoginResponse(
    @SerializedName("errcode") val code: String,
    val result: XiaoWuXingLoginResult
)
