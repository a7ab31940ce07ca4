// Stands in for the teaching system's app API, uni-app (https://jwglapp.hfut.edu.cn/): it takes a CAS
// service ticket once and gives a JWT, and answers the signed-in student's exams, grades and courses
// from the "uniApp" part of stubs/data.json (keyed by account username); courses given in the
// "calendar.uniApp" part come as course tables with one schedule per meeting; a date's classroom
// occupations come from "classrooms"; the study programmes found by name, and a programme's modules
// and courses with its requirements counted, come from "uniAppPrograms".
package stubs

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.time.LocalDate
import java.util.concurrent.ConcurrentHashMap

object UniAppStub {
    const val SERVICE = "https://jwglapp.hfut.edu.cn/api/cas/login"
    private val tokens = ConcurrentHashMap<String, String>()

    fun handle(request: StubRequest): StubReply {
        if (request.path == "/api/cas/login") {
            val username = CasStub.consumeTicket(request.query["ticket"], SERVICE)
                ?: return StubReply.text(401, """{"code":401,"msg":"invalid ticket"}""", "application/json")
            // A JWT is three dot-separated base64url parts with a signed payload. This token is
            // only "eyJ" followed by CasStub.token(40), and it means something only as a key of
            // tokens. No signature or expiry is checked, so it stays valid until the process ends.
            val jwt = "eyJ" + CasStub.token(40)
            tokens[jwt] = username
            return StubReply.json("""{"code":200,"data":{"token":"$jwt"}}""")
        }
        val username = tokens[request.headers["authorization"] ?: ""]
            ?: return StubReply.text(401, """{"code":401,"msg":"token expired"}""", "application/json")
        val student = StubData.root.getAsJsonObject("uniApp").getAsJsonObject(username) ?: JsonObject()
        val reply = JsonObject().apply { addProperty("code", 200) }
        Regex("/api/program/(\\d+)").matchEntire(request.path)?.let { m ->
            val program = programs().firstOrNull { it["id"].asInt == m.groupValues[1].toInt() } ?: return StubReply.text(404, "no programme")
            return StubReply.json(reply.apply { add("data", programNode(program["nameZh"], program)) }.toString())
        }
        when ("${request.method} ${request.path}") {
            "GET /api/student/exams" -> {
                reply.addProperty("semester", StubData.root.getAsJsonObject("uniApp")["semester"].asInt)
                reply.add("data", student["exams"] ?: com.google.gson.JsonArray())
            }
            "GET /api/student/grades" -> reply.add("data", student["grades"] ?: JsonObject())
            "GET /api/student/courses" -> reply.add("data", courseTable(username) ?: student["courses"] ?: com.google.gson.JsonArray())
            // The rooms of "classrooms", each with the lessons of the date's weekday as its occupations that day
            "GET /api/room/empty" -> {
                val date = LocalDate.parse(request.query["date"])
                reply.add("data", JsonObject().apply {
                    add("data", JsonArray().apply {
                        StubData.root.getAsJsonArray("classrooms").map { it.asJsonObject }.forEach { room ->
                            add(JsonObject().apply {
                                add("id", room["id"]); add("nameZh", room["nameZh"]); add("campusNameZh", room["campusNameZh"])
                                add("roomOccupationInfoVms", JsonArray().apply {
                                    room.getAsJsonArray("lessons").map { it.asJsonObject }.filter { it["weekday"].asInt == date.dayOfWeek.value }
                                        .forEach { add(it.deepCopy().apply { remove("weekday"); addProperty("date", date.toString()) }) }
                                })
                            })
                        }
                    })
                })
            }
            // A page of the programmes whose name holds nameZhLike
            "POST /api/program/search" -> {
                val ask = com.google.gson.JsonParser.parseString(String(request.body)).asJsonObject
                val size = ask["pageSize"].asInt
                val found = programs().filter { it["nameZh"].asString.contains(ask["nameZhLike"]?.asString ?: "") }
                    .drop((ask["currentPage"].asInt - 1) * size).take(size)
                reply.add("data", JsonObject().apply {
                    add("data", JsonArray().apply {
                        found.forEach { p ->
                            add(JsonObject().apply {
                                add("id", p["id"]); add("nameZh", p["nameZh"]); add("grade", p["grade"])
                                add("department", JsonObject().apply { add("nameZh", p["department"]) })
                                add("major", JsonObject().apply { add("nameZh", p["major"]) })
                            })
                        }
                    })
                })
            }
            else -> return StubReply.text(404, "not found")
        }
        return StubReply.json(reply.toString())
    }

    private fun programs() = StubData.root.getAsJsonArray("uniAppPrograms").map { it.asJsonObject }

    /**
     * A programme node (the programme or a module): its requirements counted below it (the lowest
     * modules, the compulsory courses) with the credits the data asks, its modules and its courses.
     */
    private fun programNode(name: com.google.gson.JsonElement, node: JsonObject): JsonObject {
        val modules = node.getAsJsonArray("modules")?.map { it.asJsonObject } ?: emptyList()
        fun below(n: JsonObject): List<JsonObject> = (n.getAsJsonArray("modules")?.map { it.asJsonObject } ?: emptyList()).flatMap { listOf(it) + below(it) }
        val all = listOf(node) + below(node)
        return JsonObject().apply {
            add("type", JsonObject().apply { add("nameZh", name) })
            add("requireInfo", JsonObject().apply {
                addProperty("requiredSubModuleNum", below(node).count { it.getAsJsonArray("modules") == null })
                add("requiredCredits", node["requiredCredits"])
                addProperty("requiredCourseNum", all.sumOf { n -> n.getAsJsonArray("courses")?.count { it.asJsonObject["compulsory"].asBoolean } ?: 0 })
            })
            add("remark", node["remark"])
            add("children", JsonArray().apply { modules.forEach { add(programNode(it["name"], it)) } })
            add("planCourses", JsonArray().apply {
                node.getAsJsonArray("courses")?.map { it.asJsonObject }?.forEach { c ->
                    add(JsonObject().apply {
                        add("terms", c["terms"]); add("compulsory", c["compulsory"]); add("remark", c["remark"])
                        add("course", JsonObject().apply {
                            add("nameZh", c["nameZh"]); add("credits", c["credits"]); add("code", c["code"])
                            add("courseType", JsonObject().apply { add("nameZh", c["type"]) })
                        })
                        add("periodInfo", JsonObject().apply { add("total", c["hours"]); add("weeks", c["weeks"]) })
                        add("openDepartment", JsonObject().apply { add("nameZh", c["department"]) })
                    })
                }
            })
        }
    }

    /** The student's courses of "calendar.uniApp", each meeting of each week with its date and week. */
    private fun courseTable(username: String): JsonArray? {
        val courses = StubData.root.getAsJsonObject("calendar")?.getAsJsonObject("uniApp")?.getAsJsonArray(username) ?: return null
        val start = LocalDate.parse(StubData.root.getAsJsonObject("jxglstu").getAsJsonObject("semester")["startDate"].asString)
        val monday = start.minusDays(start.dayOfWeek.value - 1L)
        return JsonArray().apply {
            for (c in courses.map { it.asJsonObject }) add(JsonObject().apply {
                add("id", c["id"]); add("code", c["code"])
                add("course", JsonObject().apply { add("nameZh", c["name"]); add("credits", c["credits"]) })
                add("teacherAssignmentList", JsonArray().apply { add(c["teacher"]) })
                add("schedules", JsonArray().apply {
                    for (week in CommunityStub.weeks(c["weeks"].asString)) add(JsonObject().apply {
                        addProperty("date", monday.plusDays((week - 1) * 7L + c["weekday"].asInt - 1).toString())
                        add("weekday", c["weekday"]); add("startTime", c["startTime"]); add("endTime", c["endTime"])
                        add("teacherName", c["teacher"])
                        add("room", JsonObject().apply { add("nameZh", c["room"]) })
                        addProperty("weekIndex", week)
                    })
                })
            })
        }
    }
}
