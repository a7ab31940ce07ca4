// Stands in for the network itself: one loopback HTTP proxy that every client of the program is
// pointed at (ProxySelector), which terminates CONNECT tunnels with a certificate made at start and
// trusted through javax.net.ssl.trustStore, and hands each request to the stand-in of its host.
// No request ever leaves this machine: a host without a stand-in gets 502.
package stubs

import java.io.BufferedInputStream
import java.io.File
import java.io.InputStream
import java.io.OutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.ProxySelector
import java.net.ServerSocket
import java.net.Socket
import java.net.SocketAddress
import java.net.URI
import java.net.URLDecoder
import java.security.KeyStore
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocket
import kotlin.concurrent.thread

class StubRequest(
    val method: String,
    val scheme: String,
    val host: String,
    val path: String,
    val query: Map<String, String>,
    val headers: Map<String, String>,
    val body: ByteArray,
) {
    val url: String get() = "$scheme://$host$path"
    val cookies: Map<String, String> =
        (headers["cookie"] ?: "").split(';').map { it.trim() }.filter { '=' in it }
            .associate { it.substringBefore('=') to it.substringAfter('=') }
    val form: Map<String, String> get() = parseQuery(String(body))
}

class StubReply(val status: Int, val body: ByteArray = ByteArray(0), val headers: List<Pair<String, String>> = emptyList()) {
    companion object {
        fun text(status: Int, text: String, type: String = "text/html; charset=utf-8", vararg headers: Pair<String, String>) =
            StubReply(status, text.toByteArray(), listOf("Content-Type" to type) + headers)

        fun json(text: String, vararg headers: Pair<String, String>) =
            text(200, text, "application/json; charset=utf-8", *headers)

        fun redirect(location: String, vararg headers: Pair<String, String>) =
            StubReply(302, ByteArray(0), listOf("Location" to location) + headers)
    }
}

fun parseQuery(query: String?): Map<String, String> =
    (query ?: "").split('&').filter { it.isNotEmpty() }.associate {
        URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
    }

object StubServer {
    /** The hosts the certificate is made for; a stand-in added later adds its host here. */
    private val certificateHosts = listOf("*.hfut.edu.cn", "cas.hfut.edu.cn", "*.app-host.example", "gitee.com", "api.github.com", "yshz-user.haier-ioc.com")

    private val handlers: Map<String, (StubRequest) -> StubReply> = mapOf(
        "cas.hfut.edu.cn" to CasStub::handle,
        "jxglstu.hfut.edu.cn" to JxglstuStub::handle,
        "webvpn.hfut.edu.cn" to WebVpnStub::handle,
        "www.app-host.example" to MyApiStub::handle,
        "jwglapp.hfut.edu.cn" to UniAppStub::handle,
        "community.hfut.edu.cn" to CommunityStub::handle,
        "holiday.app-host.example" to HolidayStub::handle,
        "zjgd.hfut.edu.cn" to ZhiJianStub::handle,
        "wx.hfut.edu.cn" to WxStub::handle,
        "one.hfut.edu.cn" to OneStub::handle,
        "gitee.com" to GiteeStub::handle,
        // campus functions
        "ehall.hfut.edu.cn" to OfficeHallStub::handle,
        "faculty.hfut.edu.cn" to TeacherStub::handle,
        "employment.hfut.edu.cn" to WorkStub::handle,
        "bkzs.hfut.edu.cn" to AdmissionStub::handle,
        "dekt.hfut.edu.cn" to SecondClassStub::handle,
        "jwc.hfut.edu.cn" to AcademicStub::handle,
        "xcjwb.hfut.edu.cn" to AcademicStub::handle,
        "www.hfut.edu.cn" to HfutStub::handle,
        "stu.hfut.edu.cn" to StuStub::handle,

        // library
        "lib.hfut.edu.cn" to LibraryStub::handle,

        // campus card and payments
        "121.251.19.62" to HuiXinStub::handle,
        "yshz-user.haier-ioc.com" to HaiLeStub::handle,
        "172.18.3.3" to CampusNetStub::handle,
        "172.16.200.11" to CampusNetStub::handle,

        // other functions
        "api.github.com" to GithubStub::handle,
        "ai.app-host.example" to AiStub::handle,
    )

    private var server: ServerSocket? = null
    private lateinit var sslContext: SSLContext
    private var previousSelector: ProxySelector? = null

    val port: Int get() = server?.localPort ?: -1

    /** Starts the proxy (once) and points the JVM's proxy and trust store at it; returns its port. */
    @JvmStatic
    @Synchronized
    fun start(): Int {
        server?.let { return it.localPort }
        System.setProperty("java.awt.headless", "true")
        StubData.load()
        sslContext = makeTls()
        val socket = ServerSocket(0, 50, InetAddress.getLoopbackAddress())
        server = socket
        previousSelector = ProxySelector.getDefault()
        val proxy = Proxy(Proxy.Type.HTTP, InetSocketAddress(InetAddress.getLoopbackAddress(), socket.localPort))
        ProxySelector.setDefault(object : ProxySelector() {
            override fun select(uri: URI?) = listOf(proxy)
            override fun connectFailed(uri: URI?, sa: SocketAddress?, ioe: java.io.IOException?) {}
        })
        thread(isDaemon = true, name = "stub-proxy") {
            while (!socket.isClosed) {
                val client = try { socket.accept() } catch (_: Exception) { break }
                thread(isDaemon = true) { try { serve(client) } catch (e: Throwable) { System.err.println("stub: $e") } }
            }
        }
        return socket.localPort
    }

    @JvmStatic
    @Synchronized
    fun stop() {
        server?.close()
        server = null
        ProxySelector.setDefault(previousSelector)
    }

    // A key pair made by the JDK's keytool, and a trust store holding its certificate alone
    private fun makeTls(): SSLContext {
        val dir = File(System.getProperty("java.io.tmpdir"), "stubs-tls-${ProcessHandle.current().pid()}").apply { mkdirs() }
        val keyStore = File(dir, "stub.p12")
        val trustStore = File(dir, "trust.p12")
        val keytool = File(System.getProperty("java.home"), "bin/keytool").path
        val pass = "stubpass"
        if (!trustStore.exists()) {
            keyStore.delete()
            val san = "SAN=" + certificateHosts.joinToString(",") { "dns:$it" }
            run(keytool, "-genkeypair", "-alias", "stub", "-keyalg", "RSA", "-keysize", "2048", "-dname", "CN=stubs",
                "-ext", san, "-validity", "30", "-storetype", "PKCS12", "-keystore", keyStore.path, "-storepass", pass, "-keypass", pass)
            val cer = File(dir, "stub.cer")
            run(keytool, "-exportcert", "-alias", "stub", "-keystore", keyStore.path, "-storepass", pass, "-file", cer.path)
            run(keytool, "-importcert", "-noprompt", "-alias", "stub", "-file", cer.path, "-storetype", "PKCS12",
                "-keystore", trustStore.path, "-storepass", pass)
        }
        System.setProperty("javax.net.ssl.trustStore", trustStore.path)
        System.setProperty("javax.net.ssl.trustStorePassword", pass)
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
        val ks = KeyStore.getInstance("PKCS12").apply { keyStore.inputStream().use { load(it, pass.toCharArray()) } }
        val kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(ks, pass.toCharArray()) }
        // The first TLS provider: under Robolectric that is Conscrypt, whose presence breaks a SunJSSE server
        return SSLContext.getInstance("TLS").apply { init(kmf.keyManagers, null, null) }
    }

    private fun run(vararg command: String) {
        val process = ProcessBuilder(*command).redirectErrorStream(true).start()
        val out = process.inputStream.readBytes()
        check(process.waitFor() == 0) { "keytool failed: ${String(out)}" }
    }

    private fun serve(client: Socket) = client.use {
        var input: InputStream = BufferedInputStream(client.getInputStream())
        var output: OutputStream = client.getOutputStream()
        var tunnelHost: String? = null
        while (true) {
            val line = readLine(input) ?: return
            if (line.isEmpty()) continue
            val (method, target) = line.split(' ').let { it[0] to it[1] }
            val headers = readHeaders(input)
            if (method == "CONNECT") {
                // Unlike a real proxy, every CONNECT is answered 200 and its tunnel ends in a TLS
                // server here; the named host is never dialled. The port after the colon is
                // dropped, so requests inside the tunnel carry only the host name.
                output.write("HTTP/1.1 200 Connection established\r\n\r\n".toByteArray())
                output.flush()
                tunnelHost = target.substringBefore(':')
                val tls = sslContext.socketFactory.createSocket(client, tunnelHost, client.port, false) as SSLSocket
                tls.useClientMode = false
                tls.startHandshake()
                input = BufferedInputStream(tls.inputStream)
                output = tls.outputStream
                continue
            }
            // Only Content-Length sizes a body here, whereas an HTTP/1.1 server has to accept
            // chunked transfer coding. A chunked request is read with an empty body, and its
            // chunks stay in the stream to be read as the next request line.
            val body = ByteArray(headers["content-length"]?.toInt() ?: 0).also { readFully(input, it) }
            val request = if (tunnelHost != null) {
                StubRequest(method, "https", tunnelHost, target.substringBefore('?'), parseQuery(target.substringAfter('?', "")), headers, body)
            } else {
                val uri = URI(target)
                StubRequest(method, uri.scheme ?: "http", uri.host ?: headers["host"] ?: "", uri.rawPath ?: "/", parseQuery(uri.rawQuery), headers, body)
            }
            val reply = try {
                handlers[request.host]?.invoke(request)
                    ?: StubReply.text(502, "no stand-in for ${request.host}", "text/plain")
            } catch (e: Exception) {
                StubReply.text(500, e.toString(), "text/plain")
            }
            write(output, reply)
        }
    }

    private fun write(output: OutputStream, reply: StubReply) {
        // The reason phrase is just OK below 400 and Error otherwise, not the standard phrase
        // (such as Found for 302). HTTP clients are meant to ignore it.
        val head = StringBuilder("HTTP/1.1 ${reply.status} ${if (reply.status < 400) "OK" else "Error"}\r\n")
        reply.headers.forEach { head.append(it.first).append(": ").append(it.second).append("\r\n") }
        head.append("Content-Length: ${reply.body.size}\r\n\r\n")
        output.write(head.toString().toByteArray())
        output.write(reply.body)
        output.flush()
    }

    private fun readLine(input: InputStream): String? {
        val bytes = java.io.ByteArrayOutputStream()
        while (true) {
            val b = input.read()
            if (b < 0) return if (bytes.size() == 0) null else bytes.toString(Charsets.UTF_8)
            if (b == '\n'.code) return bytes.toString(Charsets.UTF_8).trimEnd('\r')
            bytes.write(b)
        }
    }

    private fun readHeaders(input: InputStream): Map<String, String> {
        val headers = mutableMapOf<String, String>()
        while (true) {
            val line = readLine(input) ?: break
            if (line.isEmpty()) break
            // Header names are lowercased, and a repeated header keeps only its last value. HTTP
            // instead lets a field repeat and reads list-valued repeats as one comma-joined value.
            headers[line.substringBefore(':').trim().lowercase()] = line.substringAfter(':').trim()
        }
        return headers
    }

    private fun readFully(input: InputStream, buffer: ByteArray) {
        var read = 0
        while (read < buffer.size) {
            val n = input.read(buffer, read, buffer.size - read)
            if (n < 0) break
            read += n
        }
    }
}
