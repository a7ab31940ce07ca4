// Stands in for the campus WebVPN portal (https://webvpn.hfut.edu.cn/): it hands each visitor a
// webvpn_ticket cookie, reports whether that ticket has passed the CAS login (user/info), gives the
// login key to logged-in tickets (login/key) and carries the teaching system under /http/<host>/,
// where a CAS ticket for that address also logs the WebVPN ticket in.
package stubs

import java.util.concurrent.ConcurrentHashMap

object WebVpnStub {
    /** ticket -> the account it logged in with ("" while not logged in). */
    private val tickets = ConcurrentHashMap<String, String>()

    fun handle(request: StubRequest): StubReply {
        val ticket = request.cookies["webvpn_ticket"]?.takeIf { tickets.containsKey(it) }
        return when {
            request.path == "/login" -> {
                val value = ticket ?: CasStub.token(32).also { tickets[it] = "" }
                StubReply.text(200, "<html><body>WebVPN</body></html>", "text/html; charset=utf-8", "Set-Cookie" to "webvpn_ticket=$value; Path=/")
            }
            request.path == "/user/info" -> StubReply.json("""{"logined":${ticket != null && tickets[ticket] != ""}}""")
            request.path == "/login/key" ->
                if (ticket != null && tickets[ticket] != "") CasStub.newKey("/") else StubReply.text(401, "not logged in")
            request.path.startsWith("/http/") -> {
                if (ticket == null) return StubReply.redirect("https://webvpn.hfut.edu.cn/login")
                val prefix = request.path.split('/').take(3).joinToString("/")
                val rest = request.path.removePrefix(prefix)
                val base = "https://webvpn.hfut.edu.cn$prefix/eams5-student/"
                if (rest == "/eams5-student/sso/login") {
                    // The ticket is looked at, not used, so the teaching system below can take it.
                    tickets[ticket] = CasStub.peekTicket(request.query["ticket"], base + "sso/login") ?: tickets.getValue(ticket)
                }
                JxglstuStub.handle(request, base, rest)
            }
            else -> StubReply.text(404, "not found")
        }
    }
}
