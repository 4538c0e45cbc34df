package standin

import org.json.JSONObject
import javax.net.ssl.SSLContext

/**
 * Stands for a parish's own records backend, the custom HTTPS endpoint of PceaSyncWorker: it takes
 * POST {"type", "data"} with the Bearer token it was given and keeps each record by type and data.id
 * in [records], so a record sent again replaces itself. A record without an id is refused (400).
 */
class RecordsBackendStandIn(ssl: SSLContext, private val token: String) : AutoCloseable {
    val records = LinkedHashMap<String, JSONObject>()

    private val server = StandInServer(ssl) { exchange, body ->
        val record = runCatching { JSONObject(body) }.getOrNull()
        val data = record?.optJSONObject("data")
        when {
            exchange.requestMethod != "POST" -> 405 to """{"error":"POST only"}"""
            exchange.requestHeaders.getFirst("Authorization") != "Bearer $token" -> 401 to """{"error":"bad token"}"""
            data == null || !record.has("type") || !data.has("id") -> 400 to """{"error":"type and data.id required"}"""
            else -> {
                records[record.getString("type") + "/" + data.getString("id")] = data
                200 to """{"ok":true}"""
            }
        }
    }

    /** The endpoint to save as the sync endpoint URL. */
    val endpoint = server.url + "/records"

    override fun close() = server.close()
}
