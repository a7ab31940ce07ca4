// Stands in for the one-stop portal (https://one.hfut.edu.cn/): it takes a CAS service ticket once and
// gives the token the program keeps under pref "bearer", checks a token, and answers the student's fees,
// computed from the "one" part of stubs/data.json: owed in all terms, and the latest term's charged,
// owed and paid amounts.
package stubs

import java.util.concurrent.ConcurrentHashMap

object OneStub {
    const val SERVICE = "https://one.hfut.edu.cn/api/auth/cas"
    private val tokens = ConcurrentHashMap<String, String>()

    fun handle(request: StubRequest): StubReply {
        if (request.method == "GET" && request.path == "/api/auth/cas") {
            val username = CasStub.consumeTicket(request.query["ticket"], SERVICE)
                ?: return StubReply.text(401, """{"code":401,"msg":"invalid ticket"}""", "application/json")
            val token = CasStub.token(32)
            tokens[token] = username
            return StubReply.json("""{"code":200,"data":{"token":"$token"}}""")
        }
        val username = tokens[request.headers["authorization"]?.removePrefix("Bearer ") ?: ""]
            ?: return StubReply.text(401, """{"code":401,"msg":"token expired"}""", "application/json")
        return when ("${request.method} ${request.path}") {
            "GET /api/user/info" -> StubReply.json("""{"code":200,"data":{"username":"$username"}}""")
            "GET /api/pay/fee" -> {
                val items = StubData.root.getAsJsonObject("one").getAsJsonArray(username)?.map { it.asJsonObject }.orEmpty()
                val term = items.maxOfOrNull { it["term"].asString }
                val now = items.filter { it["term"].asString == term }
                fun yuan(cents: Long) = "%d.%02d".format(cents / 100, cents % 100)
                fun cents(item: com.google.gson.JsonObject, key: String) = Math.round(item[key].asDouble * 100)
                val owed = items.sumOf { cents(it, "amount") - cents(it, "paid") }
                val charged = now.sumOf { cents(it, "amount") }
                val paid = now.sumOf { cents(it, "paid") }
                StubReply.json(
                    """{"code":200,"data":{"total":"${yuan(owed)}","sum":"${yuan(charged)}","charges":"${yuan(charged - paid)}",""" +
                        """"count":"${yuan(paid)}","items":"${now.size}"}}"""
                )
            }
            else -> StubReply.text(404, "not found")
        }
    }
}
