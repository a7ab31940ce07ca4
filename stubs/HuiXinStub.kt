// Stands in for the campus-card platform (http://121.251.19.62/, reached only through the proxy): it takes
// a CAS service ticket once and gives the token the program keeps under pref "auth", and answers from the
// "huiXin" part of stubs/data.json: the card (its balance worked out from the opening amount and the bills),
// pages of bills, what was spent over a date range, and the fee accounts (electricity by room, the campus
// network and shower by student), each left amount being what was paid less what was used; the campus-network
// account also tells the flow used (CampusNetStub).
package stubs

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.util.concurrent.ConcurrentHashMap

object HuiXinStub {
    const val SERVICE = "http://121.251.19.62/api/auth/cas"
    private val tokens = ConcurrentHashMap<String, String>()

    private fun yuan(cents: Long) = "%d.%02d".format(cents / 100, cents % 100)

    fun handle(request: StubRequest): StubReply {
        if (request.path == "/api/auth/cas") {
            val username = CasStub.consumeTicket(request.query["ticket"], SERVICE)
                ?: return StubReply.json("""{"code":401,"msg":"invalid ticket"}""")
            val token = CasStub.token(32)
            tokens[token] = username
            return StubReply.json("""{"code":200,"data":{"access_token":"$token"}}""")
        }
        val username = tokens[request.headers["synjones-auth"]?.removePrefix("bearer ") ?: ""]
            ?: return StubReply.text(401, """{"code":401,"msg":"token expired"}""", "application/json")
        val data = StubData.root.getAsJsonObject("huiXin")
        val card = data.getAsJsonObject("cards").getAsJsonObject(username)
        val bills = card.getAsJsonArray("bills").map { it.asJsonObject }
            .sortedByDescending { it["date"].asString + " " + it["time"].asString }
        fun isTopUp(bill: JsonObject) = bill["resume"].asString.contains("充值")
        fun amount(bill: JsonObject) = bill["tranamt"].asLong
        return when (request.path) {
            "/api/card/info" -> {
                val now = card["opening"].asLong + bills.sumOf { if (isTopUp(it)) amount(it) else -amount(it) }
                val settle = card["pending"].asLong
                StubReply.json(
                    """{"code":200,"data":{"name":"${card["name"].asString}","balance":"${yuan(now + settle)}","now":"${yuan(now)}",""" +
                        """"settle":"${yuan(settle)}","autoTransLimit":${card["autoTransLimit"]},"autoTransAmt":${card["autoTransAmt"]}}}"""
                )
            }
            "/api/card/bills" -> {
                val size = request.query["size"]?.toIntOrNull() ?: 30
                val page = request.query["current"]?.toIntOrNull() ?: 1
                val found = bills.filter { it["resume"].asString.contains(request.query["info"] ?: "") }
                val records = JsonArray()
                found.drop((page - 1) * size).take(size).forEach {
                    records.add(JsonObject().apply {
                        addProperty("jndatetimeStr", it["date"].asString + " " + it["time"].asString)
                        addProperty("resume", it["resume"].asString)
                        addProperty("tranamt", amount(it))
                    })
                }
                val pages = (found.size + size - 1) / size
                StubReply.json("""{"code":200,"msg":"操作成功","data":{"records":$records,"pages":$pages}}""")
            }
            "/api/card/range" -> {
                val from = request.query["timeFrom"] ?: ""
                val to = request.query["timeTo"] ?: ""
                val spent = bills.filter { !isTopUp(it) && it["date"].asString in from..to }.sumOf(::amount)
                StubReply.json("""{"code":200,"data":${yuan(spent)}}""")
            }
            "/api/fee" -> {
                val fee = data.getAsJsonObject("fees").getAsJsonObject(request.query["feeitemid"] ?: "")
                val key = request.query["room"] ?: username
                val account = fee?.getAsJsonObject("accounts")?.getAsJsonObject(key)
                    ?: return StubReply.json("""{"success":false,"msg":"未找到 $key","map":{"data":{}}}""")
                val paid = account.getAsJsonArray("paid").sumOf { it.asLong }
                val used = account.getAsJsonArray("used").sumOf { it.asLong }
                val flow = if (request.query["feeitemid"] == "3") CampusNetStub.flow(key)?.let { ""","flow":"$it"""" } ?: "" else ""
                StubReply.json(
                    """{"success":true,"msg":"","map":{"showData":{"${fee["label"].asString}":"${yuan(paid - used)}元"},""" +
                        """"data":{"account":"$key","paid":"${yuan(paid)}","used":"${yuan(used)}"$flow}}}"""
                )
            }
            else -> StubReply.text(404, "not found")
        }
    }
}
