/*
 * Runs the notes sync the way its Sync Now button does: the config is saved on the repository, and
 * a NoteAction is built from a message callback, a snapshot of the repository state, a counter,
 * the runBlocking scope, a busy flag and the repository, then invoked. The cloud object keeps its
 * JSON documents in a map keyed by path, so a test can seed what another device wrote and read
 * back what the sync stored. Each test asserts the status message, the merged local state and the
 * stored document.
 */
package app.sync

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import app.content.HighlightedVerse
import app.content.NoteData
import app.content.NoteRepository
import app.content.NotesSyncConfig
import app.content.Provider
import app.content.VerseNote
import app.notes.NoteAction
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.NotesSyncStandIn

/** Notes "Sync Now" as the Notes Sync screen runs it: NoteAction kind 4, then runSync. */
@RunWith(RobolectricTestRunner::class)
class RunSyncTest {
    private val cloud = NotesSyncStandIn()
    private val repository = NoteRepository(RuntimeEnvironment.getApplication())

    @After
    fun stop() = cloud.close()

    private fun syncNow(config: NotesSyncConfig): String {
        repository.saveSyncConfig(config)
        var message = ""
        // runBlocking waits for anything NoteAction launches in this scope, so message is set by
        // the time the call returns.
        runBlocking { NoteAction({ message = it }, mutableStateOf(repository.state.value), mutableIntStateOf(0), this, mutableStateOf(false), repository).invoke() }
        // The message shown is also saved as the config's lastSyncStatus.
        assertEquals(message, repository.state.value.syncConfig.lastSyncStatus)
        return message
    }

    @Test
    fun syncMergesWithTheCloudAndReportsItsCounts() {
        // cloudNotesBaseUrl is a package-level setting, and the passcode is appended to it as the
        // document path, as the seeded key shows.
        cloudNotesBaseUrl = cloud.url + "/notes"
        repository.saveNote(42, 3, 16, "Written here")
        repository.toggleBookmark(0, 1, 1, "en", "In the beginning")
        // Another device has edited the same verse note later, and has a highlight and a journal note.
        val later = System.currentTimeMillis() + 60_000
        cloud.documents["/notes/grace-2024"] = JSONObject(
            """{"notes":[{"book":42,"chapter":3,"verse":16,"text":"Edited there","updatedAtMs":$later}],
               "highlights":[{"book":18,"chapter":23,"verse":1,"text":"The LORD is my shepherd","color":"PINK","updatedAtMs":1}],
               "journal":[{"id":"77","title":"Retreat","body":"Rest","category":"Prayer","sourceRef":"","createdAtMs":1,"updatedAtMs":1,"deleted":false}]}"""
        )

        // The cloud provider is given only the passcode, which names the document seeded above.
        val message = syncNow(NotesSyncConfig(Provider.CALDALIA_CLOUD, "", "grace-2024", "", "", false, "", 0))

        // "3 updated" counts the remote note edit, the new highlight and the new journal note, and
        // "notes" counts verse and journal notes together, one of each here.
        assertEquals("Synced: 3 updated, 2 notes, 1 highlights, 1 bookmarks", message)
        val merged = repository.state.value
        assertEquals("Edited there", (merged.notes["42:3:16"] as VerseNote).text)
        assertEquals(NoteData.PINK, (merged.highlights["18:23:1"] as HighlightedVerse).highlightColor)
        // The cloud now holds the merged document, this device's bookmark with it.
        val stored = cloud.documents.getValue("/notes/grace-2024")
        // Each of the four arrays holds one entry after the merge, the local bookmark included.
        assertEquals(listOf(1, 1, 1, 1), listOf("notes", "highlights", "journal", "bookmarks").map { stored.getJSONArray(it).length() })
    }

    @Test
    fun whatIsRemovedHereStaysRemovedAfterTheNextSync() {
        // A server of the user's own, which needs no passcode.
        val mine = NotesSyncConfig(Provider.CUSTOM_URL, cloud.url + "/mine", "", "token", "", false, "", 0)
        repository.saveNote(42, 3, 16, "God so loved")
        repository.toggleBookmark(0, 1, 1, "en", "In the beginning")
        repository.setHighlight(18, 23, 1, NoteData.GREEN, "The LORD is my shepherd")
        // The server holds nothing yet, so nothing is updated locally and the counts are this
        // device's own items.
        assertEquals("Synced: 0 updated, 1 notes, 1 highlights, 1 bookmarks", syncNow(mine))

        // Saving empty text counts as removing the verse note, as the zero count below shows.
        repository.saveNote(42, 3, 16, "")
        repository.toggleBookmark(0, 1, 1, "en", "In the beginning")
        repository.setHighlight(18, 23, 1, null, "The LORD is my shepherd")
        // The removals outweigh the copies stored by the first sync, and the server's arrays end
        // up empty.
        assertEquals("Synced: 0 updated, 0 notes, 0 highlights, 0 bookmarks", syncNow(mine))
        assertEquals(0, repository.state.value.totalItemCount())
        val stored = cloud.documents.getValue("/mine")
        assertFalse(listOf("notes", "highlights", "bookmarks").any { stored.getJSONArray(it).length() > 0 })
    }
}
