// Stands in for the university's admissions site (https://bkzs.hfut.edu.cn/): from the "admission"
// list of stubs/data.json, type=plan gives the latest year's majors (their scores not out yet),
// type=score the earlier years' with their lowest scores; another type gets 400.
package stubs

import com.google.gson.JsonArray
import com.google.gson.JsonObject

object AdmissionStub {
    fun handle(request: StubRequest): StubReply {
        if ("${request.method} ${request.path}" != "GET /api/admission") return StubReply.text(404, "not found")
        val all = StubData.root.getAsJsonArray("admission").map { it.asJsonObject }
        val latest = all.maxOf { it["year"].asString }
        val records = when (request.query["type"]) {
            "plan" -> all.filter { it["year"].asString == latest }.map { it.deepCopy().apply { remove("minScore") } }
            "score" -> all.filter { it["year"].asString < latest }
            else -> return StubReply.text(400, """{"msg":"unknown type"}""", "application/json")
        }
        return StubReply.json(JsonObject().apply { add("data", JsonArray().apply { records.forEach(::add) }) }.toString())
    }
}
