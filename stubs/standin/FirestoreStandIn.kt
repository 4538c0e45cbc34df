package standin

import org.json.JSONObject
import javax.net.ssl.SSLContext

/**
 * Stands for the Firestore REST document store over HTTPS: PATCH
 * /v1/projects/{project}/databases/(default)/documents/{collection}/{id}?key={apiKey} with
 * {"fields": {name: {typed value}}} replaces the whole document, kept in [documents] under
 * "collection/id". The project must be its own and the key its own; a field whose value is not one
 * typed value is refused (400).
 */
class FirestoreStandIn(ssl: SSLContext, private val projectId: String, private val apiKey: String) : AutoCloseable {
    val documents = LinkedHashMap<String, JSONObject>()

    private val server = StandInServer(ssl) { exchange, body ->
        val prefix = "/v1/projects/$projectId/databases/(default)/documents/"
        val path = exchange.requestURI.path
        val fields = runCatching { JSONObject(body).getJSONObject("fields") }.getOrNull()
        when {
            exchange.requestMethod != "PATCH" -> 405 to """{"error":"PATCH only"}"""
            !path.startsWith(prefix) || path.removePrefix(prefix).count { it == '/' } != 1 -> 404 to """{"error":"no such document path"}"""
            exchange.requestURI.query != "key=$apiKey" -> 403 to """{"error":"bad API key"}"""
            fields == null || !fields.keys().asSequence().all { typed(fields.optJSONObject(it)) } -> 400 to """{"error":"fields must hold typed values"}"""
            else -> {
                documents[path.removePrefix(prefix)] = fields
                200 to JSONObject().put("name", path.removePrefix("/v1/")).put("fields", fields).toString()
            }
        }
    }

    /** The host to set as PceaSyncWorker.firestoreHost. */
    val host = server.url

    override fun close() = server.close()

    private fun typed(value: JSONObject?) =
        value != null && value.length() == 1 && value.keys().next() in setOf("stringValue", "integerValue", "booleanValue", "doubleValue", "nullValue")
}
