// Stands in for the university's student site (https://stu.hfut.edu.cn/): it takes a CAS service
// ticket once and sets the session cookie (SESSION) the program keeps under pref "stu", and tells
// whether a session is still logged in.
package stubs

import java.util.concurrent.ConcurrentHashMap

object StuStub {
    const val SERVICE = "https://stu.hfut.edu.cn/api/auth/cas"
    private val sessions = ConcurrentHashMap<String, String>()

    fun handle(request: StubRequest): StubReply = when ("${request.method} ${request.path}") {
        "GET /api/auth/cas" -> {
            val username = CasStub.consumeTicket(request.query["ticket"], SERVICE)
            if (username == null) StubReply.json("""{"success":false,"msg":"invalid ticket"}""")
            else {
                val session = CasStub.token(32).also { sessions[it] = username }
                StubReply.json("""{"success":true}""", "Set-Cookie" to "SESSION=$session; Path=/; HttpOnly")
            }
        }
        "GET /api/auth/check" -> StubReply.json("""{"success":${sessions.containsKey(request.cookies["SESSION"] ?: "")}}""")
        else -> StubReply.text(404, "not found")
    }
}
