/*
 * Gson reads the smallImageList JSON key into imageBase64String as one string.
 */
package com.taltato.schedule.network.api.model.response.json.xiaowuxing

import com.google.gson.annotations.SerializedName

data class XiaoWuXingDocPreview(
    @SerializedName("smallImageList") val imageBase64String: String
)
