// Stands in for GitHub's issue API (https://api.github.com/), which the issue tracker asks for the
// program's issues: those of the repository in the "githubIssues" part of stubs/data.json, of the
// state asked (open, closed or all; open when none), newest first, per_page (30) a page.
package stubs

import com.google.gson.JsonArray

object GithubStub {
    fun handle(request: StubRequest): StubReply {
        val repo = Regex("""^/repos/([^/]+/[^/]+)/issues$""").find(request.path)?.groupValues?.get(1)
            ?: return StubReply.text(404, """{"message":"Not Found"}""", "application/json")
        val issues = StubData.root.getAsJsonObject("githubIssues")?.getAsJsonArray(repo)?.map { it.asJsonObject }
            ?: return StubReply.text(404, """{"message":"Not Found"}""", "application/json")
        val state = request.query["state"] ?: "open"
        val perPage = request.query["per_page"]?.toIntOrNull() ?: 30
        val page = request.query["page"]?.toIntOrNull() ?: 1
        val chosen = issues.filter { state == "all" || it["state"].asString == state }
            .sortedByDescending { it["created_at"].asString }
            .drop((page - 1) * perPage).take(perPage)
        return StubReply.json(JsonArray().apply {
            chosen.forEach { add(it.deepCopy().apply { addProperty("html_url", "https://github.com/$repo/issues/${it["number"].asInt}") }) }
        }.toString())
    }
}
