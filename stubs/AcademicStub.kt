// Stands in for the two teaching-affairs offices' sites (https://jwc.hfut.edu.cn/ of Hefei,
// https://xcjwb.hfut.edu.cn/ of Xuancheng): the news list pages of each, made from its list under
// "academicNews" of stubs/data.json, newest first, ten a page; a page past the last lists nothing.
package stubs

object AcademicStub {
    private const val PAGE_SIZE = 10

    fun handle(request: StubRequest): StubReply {
        val page = Regex("/news/list/(\\d+)\\.htm").matchEntire(request.path)?.groupValues?.get(1)?.toInt()
        if (request.method != "GET" || page == null || page < 1) return StubReply.text(404, "not found")
        val news = StubData.root.getAsJsonObject("academicNews").getAsJsonArray(request.host).map { it.asJsonObject }
            .sortedByDescending { it["date"].asString }.drop((page - 1) * PAGE_SIZE).take(PAGE_SIZE)
        val items = news.joinToString("\n") {
            val title = it["title"].asString
            """<li><a href="info/${it["id"].asString}.htm" title="$title">$title</a><span>${it["date"].asString}</span></li>"""
        }
        return StubReply.text(200, "<html><body><ul class=\"news-list\">\n$items\n</ul></body></html>")
    }
}
