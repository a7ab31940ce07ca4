/*
 * Top-level chat reply, combining token usage, the model name and the list of choices.
 */
package com.taltato.schedule.network.api.model.response.json.ai

data class AiChatResponse(
    val usage: AiChatUsageBean,
    val model: String,
    val choices: List<AiChatChoice>,
)
