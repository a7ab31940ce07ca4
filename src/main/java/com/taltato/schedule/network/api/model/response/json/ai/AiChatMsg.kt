/*
 * Holds one message's role and text content, nested inside each AiChatChoice.
 */
package com.taltato.schedule.network.api.model.response.json.ai

data class AiChatMsg(
    val role: String,
    val content: String
)
