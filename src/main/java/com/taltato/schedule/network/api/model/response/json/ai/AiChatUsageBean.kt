/*
 * Token counts for one chat request, parsed by Gson, which maps each snake_case JSON key onto the
 * matching camelCase property.
 */
package com.taltato.schedule.network.api.model.response.json.ai

import com.google.gson.annotations.SerializedName

data class AiChatUsageBean(
    @SerializedName("prompt_tokens")
    val promptTokens: Int,
    @SerializedName("completion_tokens")
    val completionTokens: Int,
    @SerializedName("total_tokens")
    val totalTokens: Int,
)
