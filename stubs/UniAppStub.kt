// Stands in for the teaching system's app API, uni-app (https://jwglapp.hfut.edu.cn/): it takes a CAS
// service ticket once and gives a JWT, and answers the signed-in student's exams, grades and courses
// from the "uniApp" part of stubs/data.json (keyed by account username).
package stubs

import com.google.gson.JsonObject
import java.util.concurrent.ConcurrentHashMap

object UniAppStub {
    const val SERVICE = "https://jwglapp.hfut.edu.cn/api/cas/login"
    private val tokens = ConcurrentHashMap<String, String>()

    fun handle(request: StubRequest): StubReply {
        if (request.path == "/api/cas/login") {
            val username = CasStub.consumeTicket(request.query["ticket"], SERVICE)
                ?: return StubReply.text(401, """{"code":401,"msg":"invalid ticket"}""", "application/json")
            val jwt = "eyJ" + CasStub.token(40)
            tokens[jwt] = username
            return StubReply.json("""{"code":200,"data":{"token":"$jwt"}}""")
        }
        val username = tokens[request.headers["authorization"] ?: ""]
            ?: return StubReply.text(401, """{"code":401,"msg":"token expired"}""", "application/json")
        val student = StubData.root.getAsJsonObject("uniApp").getAsJsonObject(username) ?: JsonObject()
        val reply = JsonObject().apply { addProperty("code", 200) }
        when ("${request.method} ${request.path}") {
            "GET /api/student/exams" -> {
                reply.addProperty("semester", StubData.root.getAsJsonObject("uniApp")["semester"].asInt)
                reply.add("data", student["exams"] ?: com.google.gson.JsonArray())
            }
            "GET /api/student/grades" -> reply.add("data", student["grades"] ?: JsonObject())
            "GET /api/student/courses" -> reply.add("data", student["courses"] ?: com.google.gson.JsonArray())
            else -> return StubReply.text(404, "not found")
        }
        return StubReply.json(reply.toString())
    }
}
