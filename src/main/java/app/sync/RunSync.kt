package app.sync

import androidx.compose.runtime.MutableState
import app.content.NoteRepository
import app.content.NotesSyncConfig
import app.content.Provider
import app.data.loader.submitQuery
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/** Base URL of the cloud notes service, the code's own default; runs and tests point it at a stand-in. */
var cloudNotesBaseUrl = "https://api.example/api/notes-sync"

/** Notes "Sync Now": [syncState] is true while NoteRepository.submit runs, then [onMessage] gets its report. */
@Suppress("UNCHECKED_CAST")
fun runSync(scope: CoroutineScope, syncState: MutableState<*>, repository: NoteRepository, onMessage: (String) -> Unit): Job =
    scope.launch { submitQuery(repository, onMessage, syncState as MutableState<Boolean>) }

/** The notes document the provider holds, or null when it has none yet. */
internal fun fetchNotes(config: NotesSyncConfig): String? = exchange(config, "GET", null)

internal fun pushNotes(config: NotesSyncConfig, document: String) {
    exchange(config, "PUT", document)
}

// A 404 on GET is an empty store; any other status outside 2xx fails the sync.
private fun exchange(config: NotesSyncConfig, method: String, document: String?): String? {
    val conn = URL(notesUrl(config)).openConnection() as HttpURLConnection
    try {
        conn.requestMethod = method
        conn.connectTimeout = 12_000
        conn.readTimeout = 15_000
        if (config.provider == Provider.CUSTOM_URL && config.secretToken.isNotBlank()) {
            conn.setRequestProperty("Authorization", "Bearer ${config.secretToken}")
        }
        if (document != null) {
            conn.doOutput = true
            conn.setRequestProperty("Content-Type", "application/json; charset=utf-8")
            conn.outputStream.use { it.write(document.toByteArray()) }
        }
        val code = conn.responseCode
        if (code == 404 && document == null) return null
        check(code in 200..299) { "HTTP $code" }
        return conn.inputStream.bufferedReader().use { it.readText() }
    } finally {
        conn.disconnect()
    }
}

private fun notesUrl(config: NotesSyncConfig) = when (config.provider) {
    // The cloud keeps the notes under the passcode; a custom server under its own URL.
    Provider.CALDALIA_CLOUD -> cloudNotesBaseUrl.trimEnd('/') + "/" + URLEncoder.encode(config.syncCodeOrUser, "UTF-8")
    Provider.CUSTOM_URL -> config.endpointUrl
}

