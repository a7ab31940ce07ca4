/*
 * Describes one function entry, with Gson mapping the vcPrintTypeId, printType and fileProerty
 * JSON keys onto differently named properties.
 */
package com.taltato.schedule.network.api.model.response.json.xiaowuxing

import com.google.gson.annotations.SerializedName

data class XiaoWuXingFunction(
    @SerializedName("vcPrintTypeId") val fileProperty: String,
    @SerializedName("printType") val name: String,
    @SerializedName("fileProerty") val filePropertyType: String
)
