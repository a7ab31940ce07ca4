/*
 * When Gson deserializes this class, the JSON "vercode" flag fills needCaptcha.
 */
package com.taltato.schedule.logic.model

import com.google.gson.annotations.SerializedName

data class CasGetFlavorResponse(
    @SerializedName("vercode")
    val needCaptcha: Boolean
)
