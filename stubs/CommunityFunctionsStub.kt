// Stands in for the campus community's functions of the 查询中心 tab (https://community.hfut.edu.cn/,
// token from CommunityStub): the school bus timetable ("bus" in stubs/data.json), the course fail
// rates ("failRate"), the student's bookings ("appointment") and the student apps ("stuApps"), computed
// from that data on each request.
package stubs

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject

object CommunityFunctionsStub {
    /** The answer to [request] for the student [username] (null: no valid token), or null for an unknown path. */
    fun handle(request: StubRequest, username: String?): StubReply? {
        if (username == null) return StubReply.text(401, """{"code":401,"msg":"token expired"}""", "application/json")
        val data = StubData.root
        return when ("${request.method} ${request.path}") {
            // Each run of "bus" once for each day type it runs on ("0" weekdays, "1" Saturday, "2" Sunday), by time
            "GET /api/bus/list" -> ok(JsonObject().apply {
                add("records", JsonArray().apply {
                    data.getAsJsonObject("bus").entrySet().filter { it.value.isJsonArray }.flatMap { (place, runs) ->
                        runs.asJsonArray.map { it.asJsonObject }.flatMap { run ->
                            run["days"].asString.split(",").map { day ->
                                run.deepCopy().apply { remove("days"); addProperty("place", place); addProperty("week", day) }
                            }
                        }
                    }.sortedBy { it["time"].asString }.forEach(::add)
                })
            })
            // The courses whose name holds the keyword (a blank keyword names none), 10 a page
            "GET /api/course/failRate" -> {
                val name = request.query["name"]?.trim() ?: ""
                val code = request.query["courseMetaId"]
                val found = data.getAsJsonArray("failRate").map { it.asJsonObject }
                    .filter { name.isNotEmpty() && it["courseName"].asString.contains(name) && (code == null || it["courseMetaId"].asString == code) }
                val size = 10
                val current = request.query["pageNum"]?.toIntOrNull() ?: 1
                ok(JsonObject().apply {
                    add("records", JsonArray().apply { found.drop((current - 1) * size).take(size).forEach(::add) })
                    addProperty("current", current)
                    addProperty("pages", (found.size + size - 1) / size)
                })
            }
            // The student's own bookings ("appointment")
            "GET /api/appointment/mine" -> ok(JsonObject().apply {
                add("records", data.getAsJsonObject("appointment").getAsJsonArray(username) ?: JsonArray())
            })
            // The student apps ("stuApps") by name; one only the outside app opens has no page
            "GET /api/stu/apps" -> ok(JsonObject().apply {
                add("records", JsonArray().apply { data.getAsJsonArray("stuApps").sortedBy { it.asJsonObject["name"].asString }.forEach(::add) })
            })
            else -> null
        }
    }

    private fun ok(result: JsonElement) =
        StubReply.json(JsonObject().apply { addProperty("code", 200); addProperty("msg", "操作成功"); add("result", result) }.toString())
}
