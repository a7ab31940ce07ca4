// Stands in for the campus community service (https://community.hfut.edu.cn/): it takes a CAS service
// ticket once and gives the token the program keeps under pref "TOKEN", and answers the student's
// "today" form (today's lessons, exams and notices) from the "community" part of stubs/data.json, and
// the term's lessons, the student's own or a friend's, from the "calendar.community" part, and a
// term's average grade from "community.<user>.grades".
package stubs

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.util.concurrent.ConcurrentHashMap

object CommunityStub {
    const val SERVICE = "https://community.hfut.edu.cn/api/auth/cas"
    private val tokens = ConcurrentHashMap<String, String>()

    fun handle(request: StubRequest): StubReply = when ("${request.method} ${request.path}") {
        "GET /api/auth/cas" -> {
            val username = CasStub.consumeTicket(request.query["ticket"], SERVICE)
            if (username == null) StubReply.text(401, """{"code":401,"msg":"invalid ticket"}""", "application/json")
            else {
                val token = CasStub.token(32)
                tokens[token] = username
                StubReply.json("""{"code":200,"result":{"token":"$token"}}""")
            }
        }
        "GET /api/mine/today" -> {
            val username = tokens[request.headers["x-access-token"] ?: ""]
            if (username == null) StubReply.text(401, """{"code":401,"msg":"token expired"}""", "application/json")
            else {
                val today = StubData.root.getAsJsonObject("community").getAsJsonObject(username) ?: JsonObject()
                StubReply.json(JsonObject().apply {
                    addProperty("code", 200)
                    add("result", JsonObject().apply {
                        add("todayNotice", today["todayNotice"] ?: JsonArray())
                        add("todayExam", today["todayExam"] ?: JsonArray())
                    })
                }.toString())
            }
        }
        "GET /api/schedule/course" -> {
            val username = tokens[request.headers["x-access-token"] ?: ""]
            val whose = request.query["userId"] ?: username
            val courses = StubData.root.getAsJsonObject("calendar").getAsJsonObject("community").getAsJsonArray(whose ?: "")
            when {
                username == null -> StubReply.text(401, """{"code":401,"msg":"token expired"}""", "application/json")
                courses == null -> StubReply.json("""{"code":404,"msg":"no such student"}""")
                else -> StubReply.json(JsonObject().apply {
                    addProperty("code", 200)
                    add("result", JsonObject().apply {
                        add("courseDetailDTOList", JsonArray().apply {
                            courses.map { it.asJsonObject.deepCopy() }.forEach { course ->
                                course.add("weeks", JsonArray().apply { weeks(course["weeks"].asString).forEach(::add) })
                                add(course)
                            }
                        })
                    })
                }.toString())
            }
        }
        "GET /api/score/avgGrade" -> {
            // The term's scores of "community.<user>.grades.<semester>", their credit-weighted GPA and the rankings
            val username = tokens[request.headers["x-access-token"] ?: ""]
            val term = StubData.root.getAsJsonObject("community").getAsJsonObject(username ?: "")
                ?.getAsJsonObject("grades")?.getAsJsonObject(request.query["semester"] ?: "")
            when {
                username == null -> StubReply.text(401, """{"code":401,"msg":"token expired"}""", "application/json")
                term == null -> StubReply.json("""{"code":500,"msg":"本学期暂无成绩"}""")
                else -> StubReply.json(JsonObject().apply {
                    addProperty("code", 200)
                    val scores = term.getAsJsonArray("scoreInfoDTOList").map { it.asJsonObject }
                    val credits = scores.sumOf { it["credit"].asDouble }
                    add("result", JsonObject().apply {
                        addProperty("gpa", if (credits == 0.0) 0.0 else scores.sumOf { it["gpa"].asDouble * it["credit"].asDouble } / credits)
                        add("classRanking", term["classRanking"]); add("majorRanking", term["majorRanking"])
                        add("scoreInfoDTOList", term["scoreInfoDTOList"])
                    })
                }.toString())
            }
        }
        else -> CommunityFunctionsStub.handle(request, tokens[request.headers["x-access-token"] ?: ""])
            ?: StubReply.text(404, "not found")
    }

    /** "1-8,10,12-15" as the week numbers it names. */
    fun weeks(ranges: String): List<Int> = ranges.split(",").flatMap { part ->
        val bounds = part.trim().split("-").map { it.toInt() }
        (bounds.first()..bounds.last()).toList()
    }
}
