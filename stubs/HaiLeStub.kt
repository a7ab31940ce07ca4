// Stands in for the washing machines' service (https://yshz-user.haier-ioc.com/): from the "haiLe" part of
// stubs/data.json, the laundry rooms (positions) of the campus posted, a page at a time, and a position's
// devices of the category (and floor) posted, each with its state; a running one's finishTime is the real
// current time plus the minutes its programme has left.
package stubs

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

object HaiLeStub {
    private val timeFormat = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")

    private fun items(list: List<JsonObject>, page: Int, pageSize: Int) = JsonObject().apply {
        add("data", JsonObject().apply {
            addProperty("total", list.size)
            add("items", JsonArray().apply { list.drop((page - 1) * pageSize).take(pageSize).forEach(::add) })
        })
    }.toString()

    fun handle(request: StubRequest): StubReply {
        if (request.method != "POST") return StubReply.text(404, "not found")
        val body = runCatching { JsonParser.parseString(String(request.body)).asJsonObject }.getOrNull()
            ?: return StubReply.text(400, "bad body")
        val page = body["page"]?.asInt?.takeIf { it >= 1 } ?: return StubReply.text(400, "bad page")
        val pageSize = body["pageSize"]?.asInt?.takeIf { it >= 1 } ?: return StubReply.text(400, "bad pageSize")
        val positions = StubData.root.getAsJsonObject("haiLe").getAsJsonArray("positions").map { it.asJsonObject }
        return when (request.path) {
            "/api/position/near" -> {
                val campus = body["campus"]?.asString ?: return StubReply.text(400, "no campus")
                val found = positions.filter { it["campus"].asString == campus }.sortedBy { it["name"].asString }
                    .map { p -> JsonObject().apply { listOf("id", "name", "address").forEach { add(it, p[it]) } } }
                StubReply.json(items(found, page, pageSize))
            }
            "/api/device/list" -> {
                val position = positions.firstOrNull { it["id"].asString == body["positionId"]?.asString }
                    ?: return StubReply.text(404, "no such position")
                val now = LocalDateTime.now()
                val found = position.getAsJsonArray("devices").map { it.asJsonObject }
                    .filter { d -> listOf("categoryCode", "floorCode").all { body[it] == null || d[it].asString == body[it].asString } }
                    .map { d ->
                        JsonObject().apply {
                            listOf("name", "state", "enableReserve", "reserveNum").forEach { add(it, d[it]) }
                            d["minutesLeft"]?.let { addProperty("finishTime", now.plusMinutes(it.asLong).format(timeFormat)) }
                        }
                    }
                StubReply.json(items(found, page, pageSize))
            }
            else -> StubReply.text(404, "not found")
        }
    }
}
