// Stands in for the university's second classroom (https://dekt.hfut.edu.cn/): the activities of the
// "secondClass" part of stubs/data.json, newest first, five a page, for the session cookie it names
// (SESSION); another session gets 401.
package stubs

import com.google.gson.JsonArray
import com.google.gson.JsonObject

object SecondClassStub {
    private const val PAGE_SIZE = 5

    fun handle(request: StubRequest): StubReply {
        if ("${request.method} ${request.path}" != "GET /api/activity/list") return StubReply.text(404, "not found")
        val data = StubData.root.getAsJsonObject("secondClass")
        if (request.cookies["SESSION"] != data["session"].asString) return StubReply.text(401, "not logged in")
        val page = request.query["page"]?.toIntOrNull()?.takeIf { it >= 1 } ?: 1
        val activities = data.getAsJsonArray("activities").map { it.asJsonObject }.sortedByDescending { it["time"].asString }
        val list = JsonArray().apply { activities.drop((page - 1) * PAGE_SIZE).take(PAGE_SIZE).forEach(::add) }
        return StubReply.json(JsonObject().apply { add("data", list) }.toString())
    }
}
