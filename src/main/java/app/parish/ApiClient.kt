/*
 * Wraps the parish backend's HTTP calls. The raw calls (createSession, sendBatch, fetchParish,
 * submitRequest, updateStatus) move to Dispatchers.IO, build an endpoint from baseUrl and pass a
 * JSON body or a query string to sendHttpRequest. Any exception it throws becomes a Result
 * failure, and callers judge the returned status code themselves. parseParishInfo and
 * parseRequestInfo map backend JSON onto the app's summary and request types, filling defaults for
 * absent keys. The typed calls at the end build a task object from their arguments and run it on
 * Dispatchers.IO through body.
 */
package app.parish

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

object ApiClient {

    /**
     * The parish backend. Connect-by-code and registration read it; the other calls take it as
     * their baseUrl. Runs and tests point it at the stand-in (README).
     */
    @JvmStatic
    var backendUrl = "https://api.example/api/church-connect"

    /**
     * Form-encodes with UTF-8, so spaces become '+' and non-ASCII characters become
     * percent-escaped bytes. For example, "St Mary" becomes "St+Mary".
     */
    @JvmStatic
    fun urlEncode(value: String): String =
        URLEncoder.encode(value, "UTF-8")

    // Returns the status code and the response body (the error body for non-2xx responses).
    @JvmStatic
    fun sendHttpRequest(
        endpointUrl: String,
        method: String,
        body: String?,
        extraHeaders: Map<String, String>,
    ): Pair<Int, String> {
        // Timeouts and I/O errors are not caught here. They propagate to the runCatching in each
        // caller and surface as Result failures.
        val connection = URL(endpointUrl).openConnection() as HttpURLConnection
        connection.requestMethod = method
        // Both timeouts are in milliseconds: 12 seconds to connect and 15 seconds to wait for
        // data.
        connection.connectTimeout = 12_000
        connection.readTimeout = 15_000
        extraHeaders.forEach { (name, value) ->
            connection.setRequestProperty(name, value)
        }

        if (body != null) {
            // doOutput must be set before outputStream is opened, or the connection refuses to
            // give a writable stream.
            connection.doOutput = true
            connection.outputStream.use { stream ->
                stream.write(body.toByteArray(Charsets.UTF_8))
            }
        }

        // Reading responseCode sends the request and waits for the status line, so all headers and
        // the body must be written before this point.
        val responseCode = connection.responseCode
        // Any code from 200 to 299 counts as success. Every other code switches to the error
        // stream, so a 404 still yields its body rather than throwing from inputStream.
        val stream = if (responseCode in 200..299) {
            connection.inputStream
        } else {
            connection.errorStream
        }
        // errorStream can be null when the server sends no body. orEmpty then turns that null into
        // "", so the pair never carries a null body.
        val body = stream?.bufferedReader()?.use { reader -> reader.readText() }.orEmpty()
        return Pair(first = responseCode, second = body)
    }

    @JvmStatic
    fun parseParishInfo(json: JSONObject): RemoteParishSummary {
        // Keys missing from the JSON fall back to the given defaults: the Kenya/East
        // Africa/Nairobi location values, 0 for eventsCount, and "" for strings without one. A
        // bare {} therefore still yields a summary.
        return RemoteParishSummary(
            json.optString("parishCode"),
            json.optString("denomination"),
            json.optString("countryCode", "KE"),
            json.optString("countryName", "Kenya"),
            json.optString("region", "East Africa"),
            json.optString("timezone", "Africa/Nairobi"),
            json.optString("unitName"),
            json.optString("parishName"),
            json.optString("city"),
            json.optString("clergyName"),
            json.optString("assistantName"),
            json.optString("contactPhone"),
            json.optInt("eventsCount", 0),
        )
    }

    @JvmStatic
    fun parseRequestInfo(json: JSONObject): RemoteChurchRequest {
        // A request without a status reads as "PENDING", and missing timestamps read as 0L.
        return RemoteChurchRequest(
            json.optString("id"),
            json.optString("deviceId"),
            json.optString("requestType"),
            json.optString("requesterName"),
            json.optString("requesterPhone"),
            json.optString("localGroup"),
            json.optString("preferredDateTime"),
            json.optString("details"),
            json.optString("status", "PENDING"),
            json.optString("clergyResponse"),
            json.optLong("createdAtMs", 0L),
            json.optLong("updatedAtMs", 0L),
        )
    }

    suspend fun createSession(
        baseUrl: String,
        parishCode: String,
        parishName: String,
        token: String,
    ): Result<Pair<Int, String>> = withContext(Dispatchers.IO) {
        runCatching {
            val endpointUrl = "${baseUrl.trimEnd('/')}/session/create"
            val payload = JSONObject().apply {
                put("parishCode", parishCode)
                put("parishName", parishName)
                put("token", token)
            }
            // No extra headers are sent, because the token travels inside the JSON body.
            sendHttpRequest(endpointUrl, "POST", payload.toString(), emptyMap())
        }
    }

    // The Java continuations re-enter this and the calls named alike below under their plain JVM
    // names; a Result return type would otherwise mangle them.
    @JvmName("sendBatch")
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
                // The events list becomes a JSON array of its elements under the "events" key.
                put("events", JSONArray(events))
            }
            sendHttpRequest(endpointUrl, "POST", payload.toString(), emptyMap())
        }
    }

    @JvmName("fetchParish")
    suspend fun fetchParish(
        baseUrl: String,
        parishCode: String,
        token: String,
        query: String,
    ): Result<Pair<Int, String>> = withContext(Dispatchers.IO) {
        runCatching {
            // Trims the query but does not encode it yet. For example, "  st mary " becomes "st
            // mary" and is later encoded as "st+mary", while an all-space query becomes "".
            val encodedQuery = query.trim().ifBlank { "" }
            val endpointUrl = buildString {
                append(baseUrl.trimEnd('/'))
                append("/parish?parishCode=")
                append(urlEncode(parishCode))
                // A blank query adds no query parameter, so the URL then carries only parishCode.
                if (encodedQuery.isNotBlank()) {
                    append("&query=")
                    append(urlEncode(encodedQuery))
                }
            }

            // A GET carries no body, so the token goes in the X-Parish-Token header instead of the
            // payload.
            sendHttpRequest(
                endpointUrl = endpointUrl,
                method = "GET",
                body = null,
                extraHeaders = mapOf("X-Parish-Token" to token),
            )
        }
    }

    @JvmName("submitRequest")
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
            // Unlike the other POSTs, this payload holds no token. The request is identified by
            // parishCode and deviceId.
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

    /**
     * Returns the raw status and body; updateRequestStatus is the typed counterpart.
     */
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

    // The app's suspend bodies, run on Dispatchers.IO as the lambdas they are.
    @Suppress("UNCHECKED_CAST")
    private fun <T> body(block: Any): suspend CoroutineScope.() -> T = block as suspend CoroutineScope.() -> T

    /**
     * Each typed call passes its arguments plus a trailing null into a task object. body casts
     * that object to the suspend block withContext runs, and the block's value is the call's
     * result.
     */
    @JvmName("queryParishes")
    suspend fun queryParishes(
        baseUrl: String,
        country: String,
        denomination: String,
        query: String,
    ): Result<List<RemoteParishSummary>> =
        withContext(Dispatchers.IO, body(ParishSearch(baseUrl, country, denomination, query, null)))

    /** Connects to a parish by its join code: its profile and public timetable, or the error. */
    suspend fun fetchParishDetail(parishCode: String): ParishDetailResult =
        withContext(Dispatchers.IO, body(ParishFetcher(parishCode, null)))

    /**
     * Registers the hosted parish hub (blank code and token) or updates it with its code and admin
     * token; pass "" rather than null for both.
     */
    suspend fun registerParish(
        adminToken: String,
        parishCode: String,
        countryCode: String,
        countryName: String,
        region: String,
        timezone: String,
        unitName: String,
        parishName: String,
        city: String,
        clergyName: String,
        assistantName: String,
        contactPhone: String,
        publicListing: Boolean,
    ): ParishRegistrationResult = withContext(
        Dispatchers.IO,
        body(
            ParishRegistration(
                adminToken, parishCode, countryCode, countryName, region, timezone, unitName, parishName,
                city, clergyName, assistantName, contactPhone, publicListing, null,
            ),
        ),
    )

    /** Replaces the parish's public timetable; the result is the published count. */
    suspend fun publishTimetable(
        baseUrl: String,
        parishCode: String,
        adminToken: String,
        events: List<RemoteTimetableItem>,
    ): Result<Int> =
        withContext(Dispatchers.IO, body(TimetablePublisher(ArrayList(events), baseUrl, parishCode, adminToken, null)))

    /** With the admin token, all the parish's requests (clergy inbox); else those of deviceId. */
    suspend fun fetchRequests(
        baseUrl: String,
        parishCode: String,
        deviceId: String?,
        adminToken: String?,
    ): Result<List<RemoteChurchRequest>> =
        withContext(Dispatchers.IO, body(RequestsFetcher(adminToken, baseUrl, parishCode, deviceId, null)))

    /**
     * Takes the same arguments as submitRequest but yields a parsed RemoteChurchRequest instead of
     * the raw status and body.
     */
    suspend fun submitParishRequest(
        baseUrl: String,
        parishCode: String,
        deviceId: String,
        requestType: String,
        requesterName: String,
        requesterPhone: String,
        localGroup: String,
        preferredDateTime: String,
        details: String,
    ): Result<RemoteChurchRequest> = withContext(
        Dispatchers.IO,
        body(
            RequestSubmission(
                deviceId, requestType, requesterName, requesterPhone, localGroup, preferredDateTime, details,
                baseUrl, parishCode, null,
            ),
        ),
    )

    /**
     * Takes the same fields as updateStatus, with the token passed as adminToken, and yields the
     * updated request as a RemoteChurchRequest.
     */
    @JvmName("updateRequestStatus")
    suspend fun updateRequestStatus(
        baseUrl: String,
        parishCode: String,
        adminToken: String,
        requestId: String,
        status: String,
        clergyResponse: String,
    ): Result<RemoteChurchRequest> = withContext(
        Dispatchers.IO,
        body(RequestStatusUpdate(status, clergyResponse, baseUrl, parishCode, requestId, adminToken, null)),
    )
}
