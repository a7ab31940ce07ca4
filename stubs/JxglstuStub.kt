// Stands in for the teaching system, jxglstu (http://jxglstu.hfut.edu.cn/eams5-student/): its single
// sign-on, which takes a CAS service ticket once and opens a SESSION, and its home page, which shows
// the signed-on student from stubs/data.json. The WebVPN stand-in serves the same pages under its path.
package stubs

import java.util.concurrent.ConcurrentHashMap

object JxglstuStub {
    private val sessions = ConcurrentHashMap<String, String>()

    fun handle(request: StubRequest): StubReply = handle(request, "http://jxglstu.hfut.edu.cn/eams5-student/", request.path)

    /** Serves [path] (below /eams5-student/) for a system whose own address is [base]. */
    fun handle(request: StubRequest, base: String, path: String): StubReply {
        val cookiePath = base.substringAfter("://").substringAfter('/').let { "/" + it.trimEnd('/') }
        return when (path.removePrefix("/eams5-student")) {
            "/sso/login" -> {
                val username = CasStub.consumeTicket(request.query["ticket"], base + "sso/login")
                    ?: return StubReply.redirect("https://cas.hfut.edu.cn/cas/login?service=" + java.net.URLEncoder.encode(base + "sso/login", "UTF-8"))
                val id = CasStub.token(32)
                sessions[id] = username
                StubReply.redirect(base + "home", "Set-Cookie" to "SESSION=$id; Path=$cookiePath; HttpOnly")
            }
            "/home", "/" -> {
                val account = sessions[request.cookies["SESSION"] ?: ""]?.let { StubData.account(it) }
                    ?: return StubReply.redirect(base + "sso/login")
                StubReply.text(200, "<html><body><h1>${account.name}</h1><p>学号 ${account.username}</p><p>${account.major}</p></body></html>")
            }
            else -> JxglstuCourseStub.handle(request, base, path.removePrefix("/eams5-student"), sessions[request.cookies["SESSION"] ?: ""]?.let { StubData.account(it) })
        }
    }
}
