// Stands in for the AI chat's model server (ai.app-host.example, OpenAI-style chat completions): it
// checks the Bearer key against "ai.keys" of stubs/data.json (401 otherwise) and answers from what
// was sent: how many messages came and the last one read back, with tokens counted as characters.
package stubs

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser

object AiStub {
    fun handle(request: StubRequest): StubReply {
        if ("${request.method} ${request.path}" != "POST /v1/chat/completions") return StubReply.text(404, "not found")
        val keys = StubData.root.getAsJsonObject("ai").getAsJsonArray("keys").map { it.asString }
        if (request.headers["authorization"]?.removePrefix("Bearer ") !in keys)
            return StubReply.text(401, """{"error":{"message":"invalid api key"}}""", "application/json")
        val sent = JsonParser.parseString(String(request.body)).asJsonObject
        val messages = sent.getAsJsonArray("messages").map { it.asJsonObject }
        val last = messages.last()["content"].asString
        val answer = "收到 ${messages.size} 条消息，最后一条 ${last.length} 字：$last"
        val prompt = messages.sumOf { it["content"].asString.length }
        return StubReply.json(JsonObject().apply {
            addProperty("model", sent["model"].asString)
            add("usage", JsonObject().apply {
                addProperty("prompt_tokens", prompt)
                addProperty("completion_tokens", answer.length)
                addProperty("total_tokens", prompt + answer.length)
            })
            add("choices", JsonArray().apply {
                add(JsonObject().apply {
                    addProperty("index", 0)
                    addProperty("finish_reason", "stop")
                    add("message", JsonObject().apply { addProperty("role", "assistant"); addProperty("content", answer) })
                })
            })
        }.toString())
    }
}
