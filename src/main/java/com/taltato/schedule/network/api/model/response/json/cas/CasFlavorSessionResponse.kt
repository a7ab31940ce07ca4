/*
 * The needCaptcha flag is filled from the JSON key vercode, through SerializedName.
 */
package com.taltato.schedule.network.api.model.response.json.cas

import com.google.gson.annotations.SerializedName

data class CasFlavorSessionResponse(
    @SerializedName("vercode")
    val needCaptcha: Boolean
)
