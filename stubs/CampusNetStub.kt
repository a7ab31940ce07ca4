// Stands in for the campus-network portals (宣城's http://172.18.3.3/, 合肥's http://172.16.200.11/,
// reached only through the proxy): an account logs in with its CAS password and
// logs out, which turns its online state in the "campusNet" part of stubs/data.json; the flow it has
// used is the sum of its "flow" (MB), which the card platform's campus-network account also reports.
package stubs

import java.util.concurrent.ConcurrentHashMap

object CampusNetStub {
    private val online = ConcurrentHashMap<String, Boolean>()

    private fun account(username: String) = StubData.root.getAsJsonObject("campusNet").getAsJsonObject(username)

    /** The flow [username] has used, as the portal and the card platform write it, or null without an account. */
    fun flow(username: String): String? = account(username)?.let { net ->
        "%.2fGB".format(net.getAsJsonArray("flow").sumOf { it.asLong } / 1024.0)
    }

    fun handle(request: StubRequest): StubReply {
        val username = request.form["account"] ?: request.query["account"] ?: ""
        val net = account(username) ?: return StubReply.text(200, "账号不存在")
        val isOnline = online.getOrPut(username) { net["online"].asBoolean }
        return when (request.path) {
            "/login" -> when {
                StubData.account(username)?.password != request.form["password"] -> StubReply.text(200, "账号或密码错误")
                isOnline -> StubReply.text(200, "该账号已在线，无需重复登录")
                else -> { online[username] = true; StubReply.text(200, "登录成功") }
            }
            "/logout" -> if (!isOnline) StubReply.text(200, "该账号未登录，无需注销")
                else { online[username] = false; StubReply.text(200, "注销成功，本月已使用流量${flow(username)}") }
            else -> StubReply.text(404, "not found")
        }
    }
}
