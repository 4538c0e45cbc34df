package standin

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.net.InetAddress
import java.net.InetSocketAddress
import javax.net.ssl.SSLContext

/**
 * The HTTP server under the stand-ins (HTTPS when given an SSLContext): it listens on 127.0.0.1 on
 * a free port and hands each request, one at a time, to [answer], which gives the status and the
 * JSON reply.
 */
class StandInServer(ssl: SSLContext?, private val answer: (HttpExchange, String) -> Pair<Int, String>) : AutoCloseable {
    private val server = if (ssl == null) HttpServer.create() else HttpsServer.create().apply { httpsConfigurator = HttpsConfigurator(ssl) }

    init {
        server.bind(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/") { exchange ->
            val request = exchange.requestBody.bufferedReader().use { it.readText() }
            val (status, reply) = synchronized(this) { answer(exchange, request) }
            val bytes = reply.toByteArray()
            exchange.responseHeaders.set("Content-Type", "application/json; charset=utf-8")
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
    }

    /** Scheme, host and port, e.g. https://127.0.0.1:40123. */
    val url = (if (ssl == null) "http" else "https") + "://127.0.0.1:" + server.address.port

    override fun close() = server.stop(0)
}
