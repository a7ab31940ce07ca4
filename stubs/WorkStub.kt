// Stands in for the university's employment site (https://employment.hfut.edu.cn/): the posts of the
// "work" list of stubs/data.json on the campus that xqid ends with (119 Xuancheng, 002 Hefei), of
// the kind asked for (none: all) and whose title holds the value, newest first, ten a page.
package stubs

import com.google.gson.JsonArray
import com.google.gson.JsonObject

object WorkStub {
    private const val PAGE_SIZE = 10
    private val kinds = listOf("", "招聘会", "宣讲会", "招聘信息")

    fun handle(request: StubRequest): StubReply {
        if ("${request.method} ${request.path}" != "GET /api/jobs") return StubReply.text(404, "not found")
        val campus = request.query["xqid"].orEmpty().takeLast(3)
        val kind = request.query["kind"]?.toIntOrNull()
        val value = request.query["value"].orEmpty()
        val page = request.query["page"]?.toIntOrNull()?.takeIf { it >= 1 } ?: return StubReply.text(400, "bad page")
        val found = StubData.root.getAsJsonArray("work").map { it.asJsonObject }
            .filter { it["campus"].asString == campus && (kind == null || it["type"].asString == kinds.getOrNull(kind)) }
            .filter { value in it["title"].asString }
            .sortedByDescending { it["time"].asString }
        val data = JsonArray().apply {
            found.drop((page - 1) * PAGE_SIZE).take(PAGE_SIZE).forEach { add(it.deepCopy().apply { remove("campus") }) }
        }
        return StubReply.json(JsonObject().apply { add("data", data) }.toString())
    }
}
