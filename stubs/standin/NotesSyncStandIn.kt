package standin

import org.json.JSONObject

/**
 * Stands for the notes-sync services (the cloud, keyed by the sync passcode in the path, and a
 * server at a URL of the user's own): GET {path} gives the notes document stored there or 404, PUT
 * {path} stores a JSON object in [documents]. Plain HTTP on 127.0.0.1.
 */
class NotesSyncStandIn : AutoCloseable {
    val documents = LinkedHashMap<String, JSONObject>()

    private val server = StandInServer(null) { exchange, body ->
        val path = exchange.requestURI.path
        when (exchange.requestMethod) {
            "GET" -> documents[path]?.let { 200 to it.toString() } ?: (404 to """{"error":"no notes yet"}""")
            "PUT" -> runCatching { JSONObject(body) }.getOrNull()?.let {
                documents[path] = it
                200 to """{"ok":true}"""
            } ?: (400 to """{"error":"a JSON object is required"}""")
            else -> 405 to """{"error":"GET or PUT"}"""
        }
    }

    /** Scheme, host and port, to set as the cloud base URL or in a custom URL. */
    val url = server.url

    override fun close() = server.close()
}
