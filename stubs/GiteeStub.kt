// Stands in for Gitee's release API (https://gitee.com/api/v5/), which the update check asks for the
// program's latest release: the highest version of the repository's releases in the "releases" part
// of stubs/data.json, with each file's download address.
package stubs

import com.google.gson.JsonArray
import com.google.gson.JsonObject

object GiteeStub {
    fun handle(request: StubRequest): StubReply {
        val repo = Regex("""^/api/v5/repos/([^/]+/[^/]+)/releases/latest$""").find(request.path)?.groupValues?.get(1)
            ?: return StubReply.text(404, "not found")
        val releases = StubData.root.getAsJsonObject("releases")?.getAsJsonArray(repo)?.map { it.asJsonObject }
        val latest = releases?.maxWithOrNull { a, b -> compareVersions(a["name"].asString, b["name"].asString) }
            ?: return StubReply.text(404, """{"message":"Not Found Release"}""", "application/json")
        val name = latest["name"].asString
        val assets = JsonArray().apply {
            latest.getAsJsonArray("files").forEach { file ->
                add(JsonObject().apply {
                    addProperty("name", file.asString)
                    addProperty("browser_download_url", "https://gitee.com/$repo/releases/download/$name/${file.asString}")
                })
            }
        }
        return StubReply.json(JsonObject().apply {
            addProperty("tag_name", name)
            addProperty("name", name)
            addProperty("body", latest["body"].asString)
            add("assets", assets)
        }.toString())
    }

    /** Dotted versions compared number by number: 4.10 is after 4.2. */
    private fun compareVersions(a: String, b: String): Int {
        val x = a.split('.').map { it.toIntOrNull() ?: 0 }
        val y = b.split('.').map { it.toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(x.size, y.size)) {
            val c = x.getOrElse(i) { 0 }.compareTo(y.getOrElse(i) { 0 })
            if (c != 0) return c
        }
        return 0
    }
}
