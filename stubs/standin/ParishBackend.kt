package standin

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.SecureRandom
import java.util.Locale
import java.util.UUID

/**
 * Stand-in for the parish backend (church connect), which can't be had: a small HTTP server on
 * 127.0.0.1 that keeps parishes, their admin tokens, timetables and requests in memory. It serves the
 * REST paths of the app's decompiled bodies (/parishes, /parish/register, /parish/{CODE},
 * /parish/{CODE}/timetable, /parish/{CODE}/requests, /parish/{CODE}/requests/{id}/status) and those
 * of ApiClient.kt's own calls (/session/create, /upload/batch, /parish?parishCode=,
 * /requests/submit, /requests/update-status). Replies are JSON objects; errors are {"error": …}
 * with their status. Port 0 takes a free one; [url] is what ApiClient.backendUrl points at.
 */
class ParishBackend(port: Int) {
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
    private val parishes = LinkedHashMap<String, JSONObject>()
    private val tokens = HashMap<String, String>()
    private val timetables = HashMap<String, JSONArray>()
    private val requests = HashMap<String, MutableList<JSONObject>>()
    private val random = SecureRandom()
    private var lastRequestId = 0

    /** Refuses a call with an HTTP status and the message sent as {"error": …}. */
    private class Refused(val status: Int, message: String) : RuntimeException(message)

    init {
        server.createContext("/", ::handle)
        server.start()
    }

    val url: String get() = "http://127.0.0.1:${server.address.port}"

    fun stop() = server.stop(0)

    private fun handle(exchange: HttpExchange) {
        val (status, reply) = try {
            200 to synchronized(this) { route(exchange) }
        } catch (refused: Refused) {
            refused.status to JSONObject().put("error", refused.message)
        } catch (badJson: JSONException) {
            400 to JSONObject().put("error", "Bad JSON: ${badJson.message}")
        }
        val bytes = reply.toString().toByteArray()
        exchange.responseHeaders.set("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun route(exchange: HttpExchange): JSONObject {
        val method = exchange.requestMethod
        val path = exchange.requestURI.rawPath.trim('/').split("/").map(::decode)
        val query = exchange.requestURI.rawQuery.orEmpty().split("&").filter { '=' in it }
            .associate { decode(it.substringBefore('=')) to decode(it.substringAfter('=')) }
        val headerToken = exchange.requestHeaders.getFirst("X-Admin-Token")
        val body = if (method == "POST") exchange.requestBody.readBytes().decodeToString() else ""
        val json = if (body.isBlank()) JSONObject() else JSONObject(body)
        val at = { i: Int -> path.getOrElse(i) { "" } }

        return when ("$method ${at(0)} ${path.size}") {
            "GET parishes 1" -> search(query["country"], query["denomination"], query["q"].orEmpty())
            "POST parish 2" -> if (at(1) == "register") register(json, headerToken ?: json.optString("adminToken")) else null
            "GET parish 2" -> detail(at(1), "")
            "POST parish 3" -> when (at(2)) {
                "timetable" -> publish(at(1), headerToken, json.optJSONArray("events"))
                "requests" -> submit(at(1), json)
                else -> null
            }
            "GET parish 3" -> if (at(2) == "requests") list(at(1), headerToken, query["device_id"]) else null
            "POST parish 5" -> if (at(2) == "requests" && at(4) == "status") answer(at(1), headerToken, at(3), json) else null
            // ApiClient.kt's own calls: the token travels in the body, or as X-Parish-Token for the GET.
            "POST session 2" -> if (at(1) == "create") createSession(json) else null
            "POST upload 2" -> if (at(1) == "batch") publish(json.optString("parishCode"), json.optString("token"), json.optJSONArray("events")) else null
            "GET parish 1" -> {
                checkToken(known(query["parishCode"]), exchange.requestHeaders.getFirst("X-Parish-Token"), blankAllowed = true)
                detail(query["parishCode"], query["query"].orEmpty())
            }
            "POST requests 2" -> when (at(1)) {
                "submit" -> submit(json.optString("parishCode"), json)
                "update-status" -> answer(json.optString("parishCode"), json.optString("token"), json.optString("requestId"), json)
                else -> null
            }
            else -> null
        } ?: throw Refused(404, "No such call: $method ${exchange.requestURI.path}")
    }

    private fun search(country: String?, denomination: String?, text: String): JSONObject {
        val words = text.trim().lowercase(Locale.ROOT)
        val found = JSONArray()
        for ((code, parish) in parishes) {
            val haystack = listOf("parishName", "unitName", "city", "clergyName").joinToString(" ", "$code ") { parish.optString(it) }
            if (parish.optBoolean("publicListing", true) && matches(country, parish.optString("countryCode")) &&
                matches(denomination, parish.optString("denomination")) && words in haystack.lowercase(Locale.ROOT)
            ) found.put(summary(code))
        }
        return JSONObject().put("parishes", found)
    }

    private fun matches(wanted: String?, value: String) = wanted.isNullOrBlank() || wanted.trim().equals(value, ignoreCase = true)

    private fun detail(rawCode: String?, text: String): JSONObject {
        val code = known(rawCode)
        val events = timetables[code] ?: JSONArray()
        val words = text.trim().lowercase(Locale.ROOT)
        val timetable = JSONArray()
        for (i in 0 until events.length()) {
            if (words in events.getJSONObject(i).toString().lowercase(Locale.ROOT)) timetable.put(events.getJSONObject(i))
        }
        return JSONObject().put("parish", summary(code)).put("timetable", timetable)
    }

    /** A blank code creates a parish with a new code and admin token; a code updates it, given its token. */
    private fun register(body: JSONObject, token: String): JSONObject {
        var code = code(body.optString("parishCode"))
        if (code.isEmpty()) {
            do {
                code = (1..6).map { "ABCDEFGHJKLMNPQRSTUVWXYZ23456789"[random.nextInt(32)] }.joinToString("")
            } while (code in parishes)
            tokens[code] = UUID.randomUUID().toString()
            parishes[code] = JSONObject().put("parishCode", code)
        } else {
            checkToken(known(code), token)
        }
        val parish = parishes.getValue(code)
        for (key in PROFILE) if (body.has(key)) parish.put(key, body.optString(key))
        parish.put("publicListing", body.optBoolean("publicListing", parish.optBoolean("publicListing", true)))
        return JSONObject().put("parishCode", code).put("adminToken", tokens[code]).put("parish", summary(code))
    }

    /** Opens a session for a parish: creates it under the given code and token, or checks that token. */
    private fun createSession(body: JSONObject): JSONObject {
        val code = code(body.optString("parishCode"))
        val token = body.optString("token")
        if (code.isEmpty()) throw Refused(400, "parishCode is required")
        if (code in parishes) {
            checkToken(code, token)
        } else {
            if (token.isBlank()) throw Refused(401, "Admin token required")
            tokens[code] = token
            parishes[code] = JSONObject().put("parishCode", code)
        }
        if (body.optString("parishName").isNotBlank()) parishes.getValue(code).put("parishName", body.optString("parishName"))
        return JSONObject().put("parishCode", code).put("adminToken", tokens[code]).put("parish", summary(code))
    }

    /** Replaces the parish's timetable with the objects in events. */
    private fun publish(rawCode: String, token: String?, events: JSONArray?): JSONObject {
        val code = known(rawCode)
        checkToken(code, token)
        val timetable = JSONArray()
        for (i in 0 until (events?.length() ?: 0)) events!!.optJSONObject(i)?.let { timetable.put(it) }
        timetables[code] = timetable
        return JSONObject().put("publishedCount", timetable.length())
    }

    private fun submit(rawCode: String, body: JSONObject): JSONObject {
        val code = known(rawCode)
        val now = System.currentTimeMillis()
        val request = JSONObject().put("id", (++lastRequestId).toString())
        for (key in REQUEST) request.put(key, body.optString(key))
        request.put("status", "PENDING").put("clergyResponse", "").put("createdAtMs", now).put("updatedAtMs", now)
        requests.getOrPut(code) { mutableListOf() }.add(request)
        return JSONObject().put("request", request)
    }

    /** The clergy (admin token) see every request; a member sees those of its device. */
    private fun list(rawCode: String, token: String?, deviceId: String?): JSONObject {
        val code = known(rawCode)
        val clergy = !token.isNullOrBlank()
        if (clergy) checkToken(code, token) else if (deviceId.isNullOrBlank()) throw Refused(401, "Admin token or device_id required")
        val found = requests[code].orEmpty().filter { clergy || it.optString("deviceId") == deviceId }
        return JSONObject().put("requests", JSONArray(found))
    }

    private fun answer(rawCode: String, token: String?, requestId: String, body: JSONObject): JSONObject {
        val code = known(rawCode)
        checkToken(code, token)
        val request = requests[code].orEmpty().find { it.optString("id") == requestId }
            ?: throw Refused(404, "Request $requestId not found")
        for (key in listOf("status", "clergyResponse")) if (body.has(key)) request.put(key, body.optString(key))
        request.put("updatedAtMs", System.currentTimeMillis())
        return JSONObject().put("request", request)
    }

    /** A blank token is refused with 401 (unless the read is public) and a wrong one with 403. */
    private fun checkToken(code: String, token: String?, blankAllowed: Boolean = false) {
        if (token.isNullOrBlank()) {
            if (blankAllowed) return
            throw Refused(401, "Admin token required")
        }
        if (token != tokens[code]) throw Refused(403, "Invalid admin token")
    }

    private fun summary(code: String): JSONObject =
        JSONObject(parishes.getValue(code).toString()).put("eventsCount", timetables[code]?.length() ?: 0)

    private fun known(rawCode: String?): String = code(rawCode).also {
        if (it !in parishes) throw Refused(404, "Parish $it not found")
    }

    private fun code(raw: String?) = raw.orEmpty().trim().uppercase(Locale.ROOT)

    private fun decode(raw: String) = URLDecoder.decode(raw, "UTF-8")

    companion object {
        private val PROFILE = listOf(
            "denomination", "countryCode", "countryName", "region", "timezone", "unitName", "parishName", "city",
            "clergyName", "assistantName", "contactPhone",
        )
        private val REQUEST = listOf("deviceId", "requestType", "requesterName", "requesterPhone", "localGroup", "preferredDateTime", "details")

        /** Starts it for a run (README): the argument is the port, 8080 by default. */
        @JvmStatic
        fun main(args: Array<String>) {
            println("Parish backend stand-in at " + ParishBackend(args.firstOrNull()?.toInt() ?: 8080).url)
        }
    }
}
