// Part of the stand-ins: the sessions of a site that signs in on CAS (StuStub, SecondClassStub). It
// takes a CAS service ticket once and sets a session cookie (SESSION), and tells whether a session is
// still logged in.
package stubs

import java.util.concurrent.ConcurrentHashMap

class CasSessions(private val service: String) {
    private val sessions = ConcurrentHashMap<String, String>()

    /** GET api/auth/cas: the ticket's user gets a new session. */
    fun login(request: StubRequest): StubReply {
        val username = CasStub.consumeTicket(request.query["ticket"], service)
            ?: return StubReply.json("""{"success":false,"msg":"invalid ticket"}""")
        val session = CasStub.token(32).also { sessions[it] = username }
        return StubReply.json("""{"success":true}""", "Set-Cookie" to "SESSION=$session; Path=/; HttpOnly")
    }

    /** Whether the request's SESSION cookie is a logged-in session. */
    fun loggedIn(request: StubRequest) = sessions.containsKey(request.cookies["SESSION"] ?: "")

    /** GET api/auth/check */
    fun check(request: StubRequest) = StubReply.json("""{"success":${loggedIn(request)}}""")
}
