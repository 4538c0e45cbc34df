/*
 * Pushes pending outbox records from the local database to a remote service picked by the sync
 * mode in the PIN settings: a JSON POST to a custom HTTPS endpoint, or a Firestore REST PATCH of
 * one document per record. doWork reads the settings once and stops early in local-only mode or
 * when nothing is pending. Otherwise it sends each item in turn and marks it synced or failed in
 * the outbox, and registration and sign-off items also flag their resident record. A summary goes
 * to the settings log, and any failed item makes the run end in retry.
 */
package com.caldalia.fgckcommunion.data.sync

import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.Operation
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.caldalia.fgckcommunion.data.local.PceaDatabase
import org.json.JSONObject
import java.io.OutputStreamWriter
import java.net.HttpURLConnection
import java.net.URL
import settings.PinSettingsRepository
import settings.SyncMode

class PceaSyncWorker(
    appContext: Context, 
    params: WorkerParameters
) : CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result {
        val db = PceaDatabase.getDatabase(applicationContext)
        val pinSettings = PinSettingsRepository(applicationContext)
        // The settings are read once, so a mode or endpoint change during the run only takes
        // effect on the next run.
        val settings = pinSettings.settings.value

        // Returning here leaves the outbox untouched, so pending items wait for a later run in a
        // sending mode.
        if (settings.syncMode == SyncMode.LOCAL_ONLY) {
            pinSettings.addLog("Offline local mode")
            return Result.success()
        }

        val pendingItems = db.outboxDao().pending()
        if (pendingItems.isEmpty()) {
            pinSettings.addLog("All records synced")
            return Result.success()
        }

        var successCount = 0
        var lastError: String? = null

        // Items are sent one at a time, and a failure does not stop later items. With 5 items
        // where 2 fail, 3 are marked synced and lastError holds the message of the last failure.
        for (item in pendingItems) {
            val result = when (settings.syncMode) {
                SyncMode.LOCAL_ONLY -> kotlin.Result.success(Unit)
                SyncMode.CUSTOM_BACKEND -> runCatching {
                    val endpoint = settings.syncEndpointUrl
                    val token = settings.syncApiToken
                    // A failed require throws inside runCatching, so a non-HTTPS endpoint marks
                    // each item failed with this message before any connection opens.
                    require(endpoint.startsWith("https://")) { "Endpoint must use HTTPS" }
                    
                    val url = URL(endpoint)
                    val conn = url.openConnection() as HttpURLConnection
                    conn.requestMethod = "POST"
                    conn.connectTimeout = 12000
                    conn.readTimeout = 12000
                    conn.doOutput = true
                    conn.setRequestProperty("Content-Type", "application/json; charset=utf-8")
                    if (token.isNotBlank()) {
                        conn.setRequestProperty("Authorization", "Bearer $token")
                    }

                    // A payload that is not a JSON object makes the JSONObject constructor throw,
                    // and only that item fails.
                    val payload = JSONObject().apply {
                        put("type", item.type)
                        put("data", JSONObject(item.payload))
                    }.toString()

                    // The body is written and its stream closed before responseCode is read.
                    // disconnect runs in finally even when the write throws.
                    val resCode = try {
                        OutputStreamWriter(conn.outputStream, Charsets.UTF_8).use { writer ->
                            writer.write(payload)
                        }
                        conn.responseCode
                    } finally {
                        conn.disconnect()
                    }
                    // A status outside 2xx, such as 404, becomes the failure message "HTTP 404"
                    // for that item.
                    if (resCode !in 200..299) error("HTTP $resCode")
                }
                SyncMode.FIREBASE_REST -> runCatching {
                    val projectId = settings.firestoreProjectId
                    val apiKey = settings.firestoreApiKey
                    require(projectId.isNotBlank()) { "Firebase Project ID required" }

                    // Any other type, SIGN_OFF included, is written to the registrations
                    // collection.
                    val collection = when (item.type) {
                        "REGISTRATION" -> "pcea_communion_registrations"
                        "SERVICE" -> "pcea_services"
                        "MEMBER" -> "pcea_members"
                        else -> "pcea_communion_registrations"
                    }

                    // The record id is the document id, so sending the same record again writes to
                    // the same document rather than adding another one.
                    val baseUrl = "$firestoreHost/v1/projects/$projectId/databases/(default)/documents/$collection/${item.recordId}"
                    val urlStr = "$baseUrl${if (apiKey.isNotBlank()) "?key=$apiKey" else ""}"

                    // Firestore REST expects every field wrapped in a typed value object.
                    val jsonPayload = JSONObject(item.payload)
                    val firestoreFields = JSONObject()
                    val keys = jsonPayload.keys()
                    while (keys.hasNext()) {
                        val key = keys.next()
                        val value = jsonPayload.opt(key)
                        val dataObj = JSONObject()
                        
                        // For example, {"name":"A","age":3} becomes name {stringValue:"A"} and age
                        // {integerValue:"3"}. Nested objects and arrays fall to the last branch
                        // and are stored as their JSON text.
                        when (value) {
                            is String -> dataObj.put("stringValue", value)
                            is Int, is Long -> dataObj.put("integerValue", value.toString())
                            is Boolean -> dataObj.put("booleanValue", value)
                            is Double -> dataObj.put("doubleValue", value)
                            null, JSONObject.NULL -> dataObj.put("nullValue", JSONObject.NULL)
                            else -> dataObj.put("stringValue", value.toString())
                        }
                        firestoreFields.put(key, dataObj)
                    }

                    val firestorePayload = JSONObject().apply {
                        put("fields", firestoreFields)
                    }.toString()

                    val url = URL(urlStr)
                    val conn = url.openConnection() as HttpURLConnection
                    conn.requestMethod = "PATCH"
                    conn.connectTimeout = 12000
                    conn.readTimeout = 12000
                    conn.doOutput = true
                    conn.setRequestProperty("Content-Type", "application/json; charset=utf-8")

                    val resCode = try {
                        OutputStreamWriter(conn.outputStream, Charsets.UTF_8).use { writer ->
                            writer.write(firestorePayload)
                        }
                        conn.responseCode
                    } finally {
                        conn.disconnect()
                    }
                    if (resCode !in 200..299) error("Firestore HTTP $resCode")
                }
            }

            // Registration and sign-off items also mark the resident row by recordId, in addition
            // to the outbox row.
            if (result.isSuccess) {
                db.outboxDao().markSynced(item.id)
                if (item.type == "REGISTRATION" || item.type == "SIGN_OFF") {
                    db.registrationDao().markResidentSynced(item.recordId)
                }
                successCount++
            } else {
                // An exception with no message is logged as "Sync error".
                val errLog = result.exceptionOrNull()?.message ?: "Sync error"
                lastError = errLog
                db.outboxDao().markFailed(item.id, errLog)
            }
        }

        // If even one item failed, the whole run reports retry, and WorkManager runs it again.
        // Items already marked synced are not meant to be among the pending ones on that run.
        return if (lastError == null) {
            pinSettings.addLog("Synced $successCount record(s)")
            Result.success()
        } else {
            pinSettings.addLog("Synced $successCount; err: $lastError")
            Result.retry()
        }
    }

    companion object {
        /** The Firestore REST host, the code's own default; runs and tests point it at a stand-in. */
        @JvmStatic
        var firestoreHost = "https://firestore.googleapis.com"

        /**
         * Queues a run for when the network is up, in place of a retry still waiting out its backoff;
         * while it ends in retry, WorkManager runs it again with backoff.
         */
        @JvmStatic
        fun enqueue(context: Context): Operation = WorkManager.getInstance(context).enqueueUniqueWork(
            "pcea_records_sync", ExistingWorkPolicy.REPLACE,
            OneTimeWorkRequestBuilder<PceaSyncWorker>().setConstraints(Constraints(requiredNetworkType = NetworkType.CONNECTED)).build()
        )
    }
}
