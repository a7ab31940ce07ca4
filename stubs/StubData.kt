// Stands in for the university's user directory: the accounts and student data every stand-in
// answers from, read from the plain file stubs/data.json (or the file named by -Dstubs.data).
package stubs

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File

data class StubAccount(val username: String, val password: String, val name: String, val studentId: Int, val major: String)

object StubData {
    lateinit var root: JsonObject
        private set

    fun load() {
        val file = System.getProperty("stubs.data")?.let(::File)
            ?: generateSequence(File("").absoluteFile) { it.parentFile }.map { File(it, "stubs/data.json") }.first { it.exists() }
        root = JsonParser.parseString(file.readText()).asJsonObject
    }

    val accounts: List<StubAccount>
        get() = root.getAsJsonArray("accounts").map { it.asJsonObject }.map {
            StubAccount(it["username"].asString, it["password"].asString, it["name"].asString, it["studentId"].asInt, it["major"].asString)
        }

    fun account(username: String): StubAccount? = accounts.firstOrNull { it.username == username }

    val captchaAfterFailures: Int get() = root["captchaAfterFailures"]?.asInt ?: 3
}
