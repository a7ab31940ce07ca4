// Stands in for the university's second classroom (https://dekt.hfut.edu.cn/): it takes a CAS service
// ticket once and sets the session cookie (SESSION) the program keeps under pref "second_class_token",
// tells whether a session is still logged in, and lists the activities of the "secondClass" part of
// stubs/data.json, newest first, five a page, to a logged-in session; another session gets 401.
package stubs

import com.google.gson.JsonArray
import com.google.gson.JsonObject

object SecondClassStub {
    const val SERVICE = "https://dekt.hfut.edu.cn/api/auth/cas"
    private const val PAGE_SIZE = 5
    private val sessions = CasSessions(SERVICE)

    fun handle(request: StubRequest): StubReply = when ("${request.method} ${request.path}") {
        "GET /api/auth/cas" -> sessions.login(request)
        "GET /api/auth/check" -> sessions.check(request)
        "GET /api/activity/list" -> activities(request)
        else -> StubReply.text(404, "not found")
    }

    private fun activities(request: StubRequest): StubReply {
        if (!sessions.loggedIn(request)) return StubReply.text(401, "not logged in")
        val page = request.query["page"]?.toIntOrNull()?.takeIf { it >= 1 } ?: 1
        val activities = StubData.root.getAsJsonObject("secondClass").getAsJsonArray("activities")
            .map { it.asJsonObject }.sortedByDescending { it["time"].asString }
        val list = JsonArray().apply { activities.drop((page - 1) * PAGE_SIZE).take(PAGE_SIZE).forEach(::add) }
        return StubReply.json(JsonObject().apply { add("data", list) }.toString())
    }
}
