// Stands in for the university's central login, CAS (https://cas.hfut.edu.cn/): the login page with
// its execution value and SESSION cookie, the per-client AES key the password is encrypted with, the
// captcha rule (asked after captchaAfterFailures failed logins of an account), the check of the
// encrypted password against stubs/data.json, the ticket-granting cookie TGC and the service tickets
// it redirects to the teaching system with.
package stubs

import java.awt.Color
import java.awt.Font
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.security.SecureRandom
import java.util.Base64
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
import javax.imageio.ImageIO

/**
 * Keeps every login's state in maps that all requests share. A GET of the login page either
 * redirects at once, when the TGC cookie names a granted user and a service is given, or opens a
 * session holding an execution value. The client then fetches a key, whose KEY_ID cookie the post
 * must carry, and may call vercode, which draws a captcha once the account has failed enough. Each
 * post replaces the execution value, so a reused page gets 401. A right password clears the
 * failures, drops the session and redirects with a ticket that consumeTicket takes once and
 * peekTicket leaves in place.
 */
object CasStub {
    private class Session(var execution: String, var captcha: String? = null)

    private val random = SecureRandom()
    private val sessions = ConcurrentHashMap<String, Session>()
    private val keys = ConcurrentHashMap<String, String>()
    private val grantingTickets = ConcurrentHashMap<String, String>()
    private val serviceTickets = ConcurrentHashMap<String, Pair<String, String>>()
    private val failures = ConcurrentHashMap<String, Int>()

    fun token(length: Int, chars: String = "ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnpqrstuvwxyz23456789") =
        (1..length).map { chars[random.nextInt(chars.length)] }.joinToString("")

    fun handle(request: StubRequest): StubReply = when ("${request.method} ${request.path}") {
        "GET /cas/login" -> loginPage(request)
        "POST /cas/login" -> login(request)
        "GET /cas/vercode" -> vercode(request)
        "GET /cas/vercode/image" -> captchaImage(request)
        "GET /cas/key" -> newKey("/cas")
        else -> StubReply.text(404, "not found")
    }

    /** A new key, named by the cookie KEY_ID that the login post must carry. */
    fun newKey(cookiePath: String): StubReply {
        val id = token(24)
        val key = token(16)
        keys[id] = key
        return StubReply.json("""{"key":"$key"}""", "Set-Cookie" to "KEY_ID=$id; Path=$cookiePath")
    }

    /** Gives [username] of a service ticket issued for [service], once; null for any other ticket. */
    fun consumeTicket(ticket: String?, service: String): String? {
        val (username, issuedFor) = serviceTickets.remove(ticket ?: return null) ?: return null
        return username.takeIf { issuedFor == service }
    }

    /** The account of a valid service ticket for [service], leaving the ticket unused. */
    fun peekTicket(ticket: String?, service: String): String? =
        serviceTickets[ticket ?: return null]?.takeIf { it.second == service }?.first

    private fun issueTicket(username: String, service: String): String {
        val ticket = "ST-" + token(32)
        serviceTickets[ticket] = username to service
        return service + (if ('?' in service) "&" else "?") + "ticket=" + ticket
    }

    private fun loginPage(request: StubRequest): StubReply {
        val service = request.query["service"].orEmpty()
        val username = grantingTickets[request.cookies["TGC"] ?: ""]
        if (username != null && service.isNotEmpty()) return StubReply.redirect(issueTicket(username, service))
        val id = token(32)
        sessions[id] = Session(newExecution())
        return page(sessions.getValue(id), service, null, 200, "Set-Cookie" to "SESSION=$id; Path=/cas; HttpOnly")
    }

    private fun newExecution() = token(8) + "-" + token(40)

    private fun page(session: Session, service: String, error: String?, status: Int, vararg headers: Pair<String, String>) =
        StubReply.text(
            status,
            """<html><body><form method="post" action="login?service=$service">
              |<input type="text" name="username"/><input type="password" name="password"/>
              |<input type="hidden" name="execution" value="${session.execution}"/>
              |${error?.let { "<span id=\"errorMsg\">$it</span>" } ?: ""}
              |</form></body></html>""".trimMargin(),
            headers = headers
        )

    private fun needsCaptcha(username: String) = (failures[username] ?: 0) >= StubData.captchaAfterFailures

    private fun vercode(request: StubRequest): StubReply {
        val session = sessions[request.cookies["SESSION"] ?: ""] ?: return StubReply.text(401, "no session")
        val need = needsCaptcha(request.query["username"].orEmpty())
        if (need && session.captcha == null) session.captcha = token(4, "ABCDEFGHJKLMNPQRSTUVWXYZ23456789")
        return StubReply.json("""{"vercode":$need}""")
    }

    private fun captchaImage(request: StubRequest): StubReply {
        val session = sessions[request.cookies["SESSION"] ?: ""] ?: return StubReply.text(401, "no session")
        val text = token(4, "ABCDEFGHJKLMNPQRSTUVWXYZ23456789").also { session.captcha = it }
        val image = BufferedImage(90, 34, BufferedImage.TYPE_INT_RGB)
        image.createGraphics().apply {
            color = Color.WHITE; fillRect(0, 0, 90, 34)
            color = Color(30, 60, 140); font = Font(Font.SANS_SERIF, Font.BOLD, 24); drawString(text, 10, 26)
            dispose()
        }
        val out = ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }
        return StubReply(200, out.toByteArray(), listOf("Content-Type" to "image/png"))
    }

    private fun decrypt(password: String, key: String): String? = try {
        val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(key.toByteArray(), "AES"))
        String(cipher.doFinal(Base64.getDecoder().decode(password)))
    } catch (_: Exception) {
        null
    }

    private fun login(request: StubRequest): StubReply {
        val service = request.query["service"].orEmpty()
        val form = request.form
        val session = sessions[request.cookies["SESSION"] ?: ""]
        if (session == null || form["execution"] != session.execution) {
            return StubReply.text(401, "<html><body><span id=\"errorMsg\">登录页已过期</span></body></html>")
        }
        // Every post uses up the execution value.
        session.execution = newExecution()
        val username = form["username"].orEmpty()
        if (needsCaptcha(username) && !form["captcha"].orEmpty().equals(session.captcha ?: return page(session, service, "请输入验证码", 403), ignoreCase = true)) {
            session.captcha = null
            return page(session, service, "验证码错误", 403)
        }
        val key = keys[request.cookies["KEY_ID"] ?: ""]
        val password = key?.let { decrypt(form["password"].orEmpty(), it) }
        val account = StubData.account(username)
        if (account == null || password != account.password) {
            failures.merge(username, 1, Int::plus)
            return page(session, service, "用户名或密码错误", 401)
        }
        failures.remove(username)
        sessions.values.remove(session)
        val tgc = "TGT-" + token(40)
        grantingTickets[tgc] = username
        return StubReply.redirect(issueTicket(username, service), "Set-Cookie" to "TGC=$tgc; Path=/cas; HttpOnly")
    }
}
