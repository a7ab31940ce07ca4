/*
 * Holds one entry of a chat reply's choices list, as parsed by Gson; the JSON key finish_reason is
 * mapped onto finishReason.
 */
package com.taltato.schedule.network.api.model.response.json.ai

import com.google.gson.annotations.SerializedName

data class AiChatChoice(
    val message: AiChatMsg,
    val index: Int,
    @SerializedName("finish_reason")
    val finishReason: String,
)
