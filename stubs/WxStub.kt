// Stands in for the university's WeChat portal (https://wx.hfut.edu.cn/): it takes a CAS service
// ticket once and gives a TGT, and answers the signed-in student's classmates: the students of
// "wx.students" in stubs/data.json in the same class as the student, the student left out.
package stubs

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.util.concurrent.ConcurrentHashMap

object WxStub {
    const val SERVICE = "https://wx.hfut.edu.cn/api/auth/cas"
    private val tokens = ConcurrentHashMap<String, String>()

    fun handle(request: StubRequest): StubReply = when ("${request.method} ${request.path}") {
        "GET /api/auth/cas" -> {
            val username = CasStub.consumeTicket(request.query["ticket"], SERVICE)
            if (username == null) StubReply.json("""{"msg":"invalid ticket","data":null}""")
            else {
                val tgt = "TGT-" + CasStub.token(24)
                tokens[tgt] = username
                StubReply.json("""{"msg":"success","data":{"TGT":"$tgt"}}""")
            }
        }
        "GET /api/user/classmates" -> {
            val username = tokens[request.headers["authorization"] ?: ""]
            val students = StubData.root.getAsJsonObject("wx").getAsJsonArray("students").map { it.asJsonObject }
            val className = students.firstOrNull { it["id"].asString == username }?.get("className")?.asString
            if (username == null) StubReply.text(401, """{"msg":"unauthorized","data":null}""", "application/json")
            else {
                val mates = students.filter { it["className"]?.asString == className && it["id"].asString != username }
                StubReply.json(JsonObject().apply {
                    addProperty("msg", "success")
                    add("data", JsonObject().apply {
                        add("records", JsonArray().apply { mates.forEach { m -> add(m.deepCopy().apply { remove("className") }) } })
                        addProperty("total", mates.size)
                    })
                }.toString())
            }
        }
        else -> StubReply.text(404, "not found")
    }
}
