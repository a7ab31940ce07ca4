// Stands in for the ZhiJian teaching platform (https://zjgd.hfut.edu.cn:8181/): it takes a CAS service
// ticket once and gives the token the program keeps under pref "ZhiJian", tells whether a token is
// still logged in, and answers a week's lessons from the "zhiJian" part of stubs/data.json (each
// lesson's weekday, periods and weeks of the term, dated from the term's first day).
package stubs

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import java.util.concurrent.ConcurrentHashMap

object ZhiJianStub {
    const val SERVICE = "https://zjgd.hfut.edu.cn:8181/api/auth/cas"
    private val tokens = ConcurrentHashMap<String, String>()
    private val data: JsonObject get() = StubData.root.getAsJsonObject("zhiJian")

    private fun failure(status: Int, msg: String) = StubReply.text(status, """{"success":false,"msg":"$msg"}""", "application/json")

    /** "1-8,10-17" → whether [week] is in 1..8 or 10..17. */
    private fun inWeeks(ranges: String, week: Int): Boolean = ranges.split(",").any { part ->
        val bounds = part.trim().split("-").map { it.toInt() }
        week in bounds.first()..bounds.last()
    }

    fun handle(request: StubRequest): StubReply {
        if (request.path == "/api/auth/cas" && request.method == "GET") {
            val username = CasStub.consumeTicket(request.query["ticket"], SERVICE) ?: return failure(401, "invalid ticket")
            val token = CasStub.token(32)
            tokens[token] = username
            return StubReply.json("""{"success":true,"data":{"token":"$token"}}""")
        }
        val username = tokens[request.headers["authorization"] ?: ""]
        return when ("${request.method} ${request.path}") {
            "GET /api/auth/check" -> StubReply.json("""{"success":${username != null}}""")
            "POST /api/course/week" -> {
                val account = username?.let(StubData::account) ?: return failure(401, "token expired")
                val body = JsonParser.parseString(String(request.body)).asJsonObject
                if (body["studentId"]?.asString != account.studentId.toString()) return failure(403, "not your table")
                val monday = runCatching { LocalDate.parse(body["mondayDate"].asString) }.getOrNull()
                    ?.takeIf { it.dayOfWeek.value == 1 } ?: return failure(400, "mondayDate is no Monday")
                val termStart = LocalDate.parse(data["termStart"].asString)
                val week = ChronoUnit.DAYS.between(termStart, monday).toInt().floorDiv(7) + 1
                val lessons = JsonArray()
                data.getAsJsonObject("lessons").getAsJsonArray(account.studentId.toString())?.map { it.asJsonObject }
                    ?.filter { inWeeks(it["weeks"].asString, week) }
                    ?.forEach { lesson ->
                        lessons.add(JsonObject().apply {
                            listOf("courseName", "teacher", "place", "startPeriod", "endPeriod").forEach { add(it, lesson[it]) }
                            addProperty("date", monday.plusDays(lesson["weekday"].asLong - 1).toString())
                        })
                    }
                StubReply.json(JsonObject().apply { addProperty("success", true); add("data", lessons) }.toString())
            }
            else -> StubReply.text(404, "not found")
        }
    }
}
