// Stands in for the university's teachers' directory (https://faculty.hfut.edu.cn/): the teachers of
// the "teachers" list of stubs/data.json whose name holds the name asked for and whose research
// directions hold the direction asked for (a blank one matches all), with their count.
package stubs

import com.google.gson.JsonArray
import com.google.gson.JsonObject

object TeacherStub {
    fun handle(request: StubRequest): StubReply {
        if ("${request.method} ${request.path}" != "GET /api/teacher/search") return StubReply.text(404, "not found")
        val name = request.query["name"].orEmpty().trim()
        val direction = request.query["direction"].orEmpty().trim()
        val found = StubData.root.getAsJsonArray("teachers").map { it.asJsonObject }
            .filter { name in it["name"].asString && it.getAsJsonArray("directions").any { d -> direction in d.asString } }
        val data = JsonArray().apply {
            found.forEach { t -> add(t.deepCopy().apply { remove("directions") }) }
        }
        return StubReply.json(JsonObject().apply { addProperty("total", found.size); add("data", data) }.toString())
    }
}
