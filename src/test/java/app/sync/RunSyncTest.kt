package app.sync

import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import app.content.HighlightedVerse
import app.content.NoteData
import app.content.NoteRepository
import app.content.NotesSyncConfig
import app.content.Provider
import app.content.VerseNote
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.NotesSyncStandIn

@RunWith(RobolectricTestRunner::class)
class RunSyncTest {
    private val cloud = NotesSyncStandIn()
    private val repository = NoteRepository(RuntimeEnvironment.getApplication())

    @After
    fun stop() = cloud.close()

    /** Lets Compose's snapshot-apply dispatch, which the state writes here post and which outlives the test, run now. */
    @After
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun sync(passcode: String): String = runBlocking {
        cloudNotesBaseUrl = cloud.url + "/notes"
        repository.saveSyncConfig(NotesSyncConfig(Provider.CALDALIA_CLOUD, "", passcode, "", "", false, "", 0))
        val syncing = mutableStateOf(false)
        var message = ""
        runSync(this, syncing, repository) { message = it }.join()
        assertFalse(syncing.value)
        message
    }

    @Test
    fun syncMergesWithTheCloudAndReportsItsCounts() {
        repository.saveNote(42, 3, 16, "Written here")
        repository.toggleBookmark(0, 1, 1, "en", "In the beginning")
        // Another device has edited the same verse note later, and has a highlight and a journal note.
        val later = System.currentTimeMillis() + 60_000
        cloud.documents["/notes/grace-2024"] = JSONObject(
            """{"notes":[{"book":42,"chapter":3,"verse":16,"text":"Edited there","updatedAtMs":$later}],
               "highlights":[{"book":18,"chapter":23,"verse":1,"text":"The LORD is my shepherd","color":"PINK","updatedAtMs":1}],
               "journal":[{"id":"77","title":"Retreat","body":"Rest","category":"Prayer","sourceRef":"","createdAtMs":1,"updatedAtMs":1,"deleted":false}]}"""
        )

        val message = sync("grace-2024")

        assertEquals("Synced: 3 updated, 2 notes, 1 highlights, 1 bookmarks", message)
        val merged = repository.state.value
        assertEquals("Edited there", (merged.notes["42:3:16"] as VerseNote).text)
        assertEquals(NoteData.PINK, (merged.highlights["18:23:1"] as HighlightedVerse).highlightColor)
        assertEquals(message, merged.syncConfig.lastSyncStatus)
        // The cloud now holds the merged document, this device's bookmark with it.
        val stored = cloud.documents.getValue("/notes/grace-2024")
        assertEquals(listOf(1, 1, 1, 1), listOf("notes", "highlights", "journal", "bookmarks").map { stored.getJSONArray(it).length() })
    }

    @Test
    fun theCloudRefusesAShortPasscode() {
        val message = sync("abc12")
        assertTrue(message, message.startsWith("Sync failed: Set your Sync Passcode"))
        assertTrue(cloud.documents.isEmpty())
    }
}
