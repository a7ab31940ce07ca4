// Stands in for the library (https://lib.hfut.edu.cn/): it takes a CAS service ticket once and gives
// the token the program keeps under pref "LibraryToken", checks a token, and answers the student's
// loans and counts, computed from the "library" part of stubs/data.json: books lent now, returned,
// overdue (returned after the due day, or still out past it) and the reservations.
package stubs

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import java.time.LocalDate
import java.util.concurrent.ConcurrentHashMap

object LibraryStub {
    const val SERVICE = "https://lib.hfut.edu.cn/api/auth/cas"
    private val tokens = ConcurrentHashMap<String, String>()

    fun handle(request: StubRequest): StubReply {
        if (request.method == "GET" && request.path == "/api/auth/cas") {
            val username = CasStub.consumeTicket(request.query["ticket"], SERVICE)
                ?: return StubReply.text(401, """{"code":401,"msg":"invalid ticket"}""", "application/json")
            val token = CasStub.token(32)
            tokens[token] = username
            return ok(JsonObject().apply { addProperty("token", token) })
        }
        val username = tokens[request.headers["authorization"] ?: ""]
        if (request.method == "GET" && request.path == "/api/auth/check") return ok(JsonPrimitive(username != null))
        if (username == null) return StubReply.text(401, """{"code":401,"msg":"token expired"}""", "application/json")
        val student = StubData.root.getAsJsonObject("library").getAsJsonObject(username)
        val records = student?.getAsJsonArray("records")?.map { it.asJsonObject }.orEmpty()
        fun returned(record: JsonObject) = record["returnDate"]?.takeIf { !it.isJsonNull }?.asString
        return when ("${request.method} ${request.path}") {
            "GET /api/mine/borrow" -> ok(JsonArray().apply { records.forEach(::add) })
            "GET /api/mine/status" -> ok(JsonObject().apply {
                val today = LocalDate.now().toString()
                addProperty("borrowing", records.count { returned(it) == null })
                addProperty("history", records.count { returned(it) != null })
                addProperty("violation", records.count { (returned(it) ?: today) > it["dueDate"].asString })
                addProperty("reservation", student?.get("reservations")?.asInt ?: 0)
            })
            else -> StubReply.text(404, "not found")
        }
    }

    private fun ok(data: JsonElement) =
        StubReply.json(JsonObject().apply { addProperty("code", 200); add("data", data) }.toString())
}
