// Stands in for the developer's own API (https://www.app-host.example/api/my.json): the JSON the
// program stores under pref "my", taken from the "myApi" part of stubs/data.json.
package stubs

object MyApiStub {
    fun handle(request: StubRequest): StubReply = when ("${request.method} ${request.path}") {
        "GET /api/my.json" -> StubReply.json(StubData.root.getAsJsonObject("myApi").toString())
        else -> StubReply.text(404, "not found")
    }
}
