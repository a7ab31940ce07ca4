// Stands in for the holiday data the program downloads (no host is named in the code, so it uses the
// code's placeholder domain: https://holiday.app-host.example/): the days off and the make-up work
// days of a year, from the "holidays" part of stubs/data.json.
package stubs

object HolidayStub {
    fun handle(request: StubRequest): StubReply {
        val year = Regex("""^/api/(\d{4})\.json$""").find(request.path)?.groupValues?.get(1)
            ?: return StubReply.text(404, "not found")
        val days = StubData.root.getAsJsonObject("holidays").getAsJsonArray("days")
            .filter { it.asJsonObject["date"].asString.startsWith(year) }
        return StubReply.json("""{"year":$year,"days":${com.google.gson.Gson().toJson(days)}}""")
    }
}
