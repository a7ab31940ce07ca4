// Stands in for the university's student site (https://stu.hfut.edu.cn/): it takes a CAS service
// ticket once and sets the session cookie (SESSION) the program keeps under pref "stu", and tells
// whether a session is still logged in.
package stubs

object StuStub {
    const val SERVICE = "https://stu.hfut.edu.cn/api/auth/cas"
    private val sessions = CasSessions(SERVICE)

    fun handle(request: StubRequest): StubReply = when ("${request.method} ${request.path}") {
        "GET /api/auth/cas" -> sessions.login(request)
        "GET /api/auth/check" -> sessions.check(request)
        else -> StubReply.text(404, "not found")
    }
}
