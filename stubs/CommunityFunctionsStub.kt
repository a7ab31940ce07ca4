// Stands in for the campus community's functions of the 查询中心 tab (https://community.hfut.edu.cn/,
// token from CommunityStub): the school bus timetable ("bus" in stubs/data.json), the course fail
// rates ("failRate"), the student's bookings ("appointment"), the student apps ("stuApps"), the
// student's room with its residents and this term's hygiene checks ("dormitory"), and the places of a
// call number's copies ("libraryBooks"), computed from that data on each request.
package stubs

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.time.LocalDate
import java.time.temporal.ChronoUnit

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

            // The room whose residents name the student
            "GET /api/dormitory/mine" -> room { it.getAsJsonArray("residents").any { r -> r.asJsonObject["username"].asString == username } }
                ?.let { room -> ok(JsonObject().apply { listOf("campus", "dormitory", "room").forEach { add(it, room[it]) } }) }
                ?: fail("未查询到寝室信息")
            "GET /api/dormitory/info" -> room { r -> listOf("campus", "dormitory", "room").all { r[it].asString == request.query[it] } }
                ?.let { ok(JsonObject().apply { add("records", it["residents"]) }) }
                ?: fail("未查询到寝室信息")
            // This term's checks of the student's room (other terms have none here): the week each falls
            // in from the term's start, 100 less the points deducted, the faults found
            "GET /api/dormitory/score" -> {
                val room = room { it.getAsJsonArray("residents").any { r -> r.asJsonObject["username"].asString == username } }
                    ?: return fail("未查询到寝室信息")
                val start = LocalDate.parse(data.getAsJsonObject("jxglstu").getAsJsonObject("semester")["startDate"].asString)
                val checks = if (request.query["semester"] != term(LocalDate.now()).toString()) emptyList() else
                    room.getAsJsonArray("checks").map { it.asJsonObject }.map { check ->
                        val deductions = check.getAsJsonArray("deductions").map { it.asJsonObject }
                        JsonObject().apply {
                            addProperty("week", ChronoUnit.DAYS.between(start, LocalDate.parse(check["date"].asString)) / 7 + 1)
                            add("date", check["date"])
                            addProperty("score", 100 - deductions.sumOf { it["points"].asDouble })
                            if (deductions.isNotEmpty()) addProperty("remark", deductions.joinToString("；") { "${it["item"].asString} -${it["points"].asString}" })
                        }
                    }.filter { check -> request.query["week"]?.let { check["week"].asString == it } ?: true }
                ok(JsonArray().apply { checks.forEach(::add) })
            }
            // The copies of the books whose call number starts with the one asked for: each copy lent out
            // (a library record of it not returned) is 借出, the others 在架
            "GET /api/library/position" -> {
                val callNo = request.query["callNo"]?.trim() ?: ""
                val lent = data.getAsJsonObject("library").entrySet().filter { it.value.isJsonObject }
                    .flatMap { it.value.asJsonObject.getAsJsonArray("records").map { r -> r.asJsonObject } }
                    .filter { it["returnDate"] == null || it["returnDate"].isJsonNull }.groupingBy { it["callNo"].asString }.eachCount()
                ok(JsonObject().apply {
                    add("records", JsonArray().apply {
                        data.getAsJsonArray("libraryBooks").map { it.asJsonObject }
                            .filter { callNo.isNotEmpty() && it["callNo"].asString.startsWith(callNo) }
                            .forEach { book ->
                                book.getAsJsonArray("places").forEachIndexed { i, place ->
                                    add(JsonObject().apply {
                                        add("name", book["title"]); add("callNumber", book["callNo"]); add("place", place)
                                        addProperty("status_dictText", if (i < (lent[book["callNo"].asString] ?: 0)) "借出" else "在架")
                                    })
                                }
                            }
                    })
                })
            }
            else -> null
        }
    }

    private fun room(match: (JsonObject) -> Boolean): JsonObject? =
        StubData.root.getAsJsonObject("dormitory").getAsJsonArray("rooms").map { it.asJsonObject }.firstOrNull(match)

    /** The teaching system's number of the term [day] falls in: autumn from August, spring from February, 20 apart. */
    private fun term(day: LocalDate): Int {
        val (year, spring) = when (day.monthValue) { in 8..12 -> day.year to 0; 1 -> day.year - 1 to 0; else -> day.year - 1 to 1 }
        return 14 + ((year - 2000) * 2 + spring) * 20
    }

    private fun fail(msg: String) =
        StubReply.json(JsonObject().apply { addProperty("code", 404); addProperty("msg", msg) }.toString())

    private fun ok(result: JsonElement) =
        StubReply.json(JsonObject().apply { addProperty("code", 200); addProperty("msg", "操作成功"); add("result", result) }.toString())
}
