package app.parish

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

object ApiClient {

    /**
     * Form encoding turns spaces into "+", so "St Mary" becomes "St+Mary".
     */
    fun urlEncode(value: String): String =
        URLEncoder.encode(value, "UTF-8")

    // Returns the status code and the response body (the error body for non-2xx responses).
    fun sendHttpRequest(
        endpointUrl: String,
        method: String,
        body: String?,
        extraHeaders: Map<String, String>,
    ): Pair<Int, String> {
        val connection = URL(endpointUrl).openConnection() as HttpURLConnection
        connection.requestMethod = method
        // Both timeouts are in milliseconds: 12 s to connect and 15 s between reads.
        connection.connectTimeout = 12_000
        connection.readTimeout = 15_000
        extraHeaders.forEach { (name, value) ->
            connection.setRequestProperty(name, value)
        }

        if (body != null) {
            // Output must be enabled before the body is written. It is only enabled when a body
            // exists, so GET calls send none.
            connection.doOutput = true
            connection.outputStream.use { stream ->
                stream.write(body.toByteArray(Charsets.UTF_8))
            }
        }

        // Reading the status code sends the request. For non-2xx codes, inputStream throws, so the
        // error stream is read instead.
        val responseCode = connection.responseCode
        val stream = if (responseCode in 200..299) {
            connection.inputStream
        } else {
            connection.errorStream
        }
        // errorStream is null when the server sent no error body, so the body falls back to an
        // empty string rather than failing. This local shadows the `body` parameter.
        val body = stream?.bufferedReader()?.use { reader -> reader.readText() }.orEmpty()
        return Pair(first = responseCode, second = body)
    }

    /**
     * Missing text fields become empty strings. A missing country, region or timezone falls back
     * to Kenya defaults, and a missing eventsCount becomes 0.
     */
    fun parseParishInfo(json: JSONObject): RemoteParishSummary {
        return RemoteParishSummary(
            parishCode = json.optString("parishCode"),
            denomination = json.optString("denomination"),
            countryCode = json.optString("countryCode", "KE"),
            countryName = json.optString("countryName", "Kenya"),
            region = json.optString("region", "East Africa"),
            timezone = json.optString("timezone", "Africa/Nairobi"),
            unitName = json.optString("unitName"),
            parishName = json.optString("parishName"),
            city = json.optString("city"),
            clergyName = json.optString("clergyName"),
            assistantName = json.optString("assistantName"),
            contactPhone = json.optString("contactPhone"),
            eventsCount = json.optInt("eventsCount", 0),
        )
    }

    /**
     * A missing status reads as PENDING, and missing timestamps read as 0.
     */
    fun parseRequestInfo(json: JSONObject): RemoteChurchRequest {
        return RemoteChurchRequest(
            id = json.optString("id"),
            deviceId = json.optString("deviceId"),
            requestType = json.optString("requestType"),
            requesterName = json.optString("requesterName"),
            requesterPhone = json.optString("requesterPhone"),
            localGroup = json.optString("localGroup"),
            preferredDateTime = json.optString("preferredDateTime"),
            details = json.optString("details"),
            status = json.optString("status", "PENDING"),
            clergyResponse = json.optString("clergyResponse"),
            createdAtMs = json.optLong("createdAtMs", 0L),
            updatedAtMs = json.optLong("updatedAtMs", 0L),
        )
    }

    suspend fun createSession(
        baseUrl: String,
        parishCode: String,
        parishName: String,
        token: String,
    ): Result<Pair<Int, String>> = withContext(Dispatchers.IO) {
        // Network and I/O exceptions, including timeouts, become Result.failure. A non-2xx
        // response is still a success, so callers must check the status code.
        runCatching {
            val endpointUrl = "${baseUrl.trimEnd('/')}/session/create"
            val payload = JSONObject().apply {
                put("parishCode", parishCode)
                put("parishName", parishName)
                put("token", token)
            }
            sendHttpRequest(endpointUrl, "POST", payload.toString(), emptyMap())
        }
    }

    suspend fun sendBatch(
        baseUrl: String,
        parishCode: String,
        token: String,
        events: ArrayList<*>,
    ): Result<Pair<Int, String>> = withContext(Dispatchers.IO) {
        runCatching {
            val endpointUrl = "${baseUrl.trimEnd('/')}/upload/batch"
            val payload = JSONObject().apply {
                put("parishCode", parishCode)
                put("token", token)
                // An empty list is sent as [].
                put("events", JSONArray(events))
            }
            sendHttpRequest(endpointUrl, "POST", payload.toString(), emptyMap())
        }
    }

    suspend fun fetchParish(
        baseUrl: String,
        parishCode: String,
        token: String,
        query: String,
    ): Result<Pair<Int, String>> = withContext(Dispatchers.IO) {
        runCatching {
            // A whitespace-only query becomes empty, so the query parameter is left out. The value
            // is only trimmed here and is encoded when appended.
            val encodedQuery = query.trim().ifBlank { "" }
            val endpointUrl = buildString {
                append(baseUrl.trimEnd('/'))
                append("/parish?parishCode=")
                append(urlEncode(parishCode))
                if (encodedQuery.isNotBlank()) {
                    append("&query=")
                    append(urlEncode(encodedQuery))
                }
            }

            // This GET sends the token in a header, while the POST calls put it in the JSON body.
            sendHttpRequest(
                endpointUrl = endpointUrl,
                method = "GET",
                body = null,
                extraHeaders = mapOf("X-Parish-Token" to token),
            )
        }
    }

    /**
     * This call carries no token, only the device and parish identifiers.
     */
    suspend fun submitRequest(
        baseUrl: String,
        parishCode: String,
        deviceId: String,
        requestType: String,
        requesterName: String,
        requesterPhone: String,
        localGroup: String,
        preferredDateTime: String,
        details: String,
    ): Result<Pair<Int, String>> = withContext(Dispatchers.IO) {
        runCatching {
            val endpointUrl = "${baseUrl.trimEnd('/')}/requests/submit"
            val payload = JSONObject().apply {
                put("parishCode", parishCode)
                put("deviceId", deviceId)
                put("requestType", requestType)
                put("requesterName", requesterName)
                put("requesterPhone", requesterPhone)
                put("localGroup", localGroup)
                put("preferredDateTime", preferredDateTime)
                put("details", details)
            }

            sendHttpRequest(
                endpointUrl = endpointUrl,
                method = "POST",
                body = payload.toString(),
                extraHeaders = emptyMap(),
            )
        }
    }

    suspend fun updateStatus(
        baseUrl: String,
        parishCode: String,
        token: String,
        requestId: String,
        status: String,
        clergyResponse: String,
    ): Result<Pair<Int, String>> = withContext(Dispatchers.IO) {
        runCatching {
            val endpointUrl = "${baseUrl.trimEnd('/')}/requests/update-status"
            val payload = JSONObject().apply {
                put("parishCode", parishCode)
                put("token", token)
                put("requestId", requestId)
                put("status", status)
                put("clergyResponse", clergyResponse)
            }

            sendHttpRequest(
                endpointUrl = endpointUrl,
                method = "POST",
                body = payload.toString(),
                extraHeaders = emptyMap(),
            )
        }
    }
}
