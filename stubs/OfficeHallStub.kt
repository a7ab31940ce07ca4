// Stands in for the university's office hall (https://ehall.hfut.edu.cn/): its search of matters,
// answered from the "officeHall" list of stubs/data.json: the matters whose name or department
// holds the text, ten a page; a blank text is refused.
package stubs

import com.google.gson.JsonArray
import com.google.gson.JsonObject

object OfficeHallStub {
    private const val PAGE_SIZE = 10

    fun handle(request: StubRequest): StubReply {
        if ("${request.method} ${request.path}" != "GET /api/search") return StubReply.text(404, "not found")
        val text = request.query["text"].orEmpty().trim()
        if (text.isEmpty()) return StubReply.json("""{"code":400,"msg":"text is empty"}""")
        val page = request.query["page"]?.toIntOrNull()?.takeIf { it >= 1 } ?: 1
        val found = StubData.root.getAsJsonArray("officeHall").map { it.asJsonObject }
            .filter { text in it["name"].asString || text in it["department"].asString }
        val records = JsonArray().apply { found.drop((page - 1) * PAGE_SIZE).take(PAGE_SIZE).forEach(::add) }
        val data = JsonObject().apply { add("records", records); addProperty("total", found.size) }
        return StubReply.json(JsonObject().apply { addProperty("code", 200); add("data", data) }.toString())
    }
}
