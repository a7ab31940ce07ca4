// Stands in for the university's main site (https://www.hfut.edu.cn/): its page of departments, made
// from the "departments" list of stubs/data.json, each with its site and icon.
package stubs

object HfutStub {
    fun handle(request: StubRequest): StubReply {
        if ("${request.method} ${request.path}" != "GET /yxsz.htm") return StubReply.text(404, "not found")
        val items = StubData.root.getAsJsonArray("departments").map { it.asJsonObject }.joinToString("\n") {
            """<li><a href="${it["url"].asString}" target="_blank"><img src="images/${it["icon"].asString}.png">合肥工业大学${it["name"].asString}</a></li>"""
        }
        return StubReply.text(200, "<html><body><ul class=\"departments\">\n$items\n</ul></body></html>")
    }
}
