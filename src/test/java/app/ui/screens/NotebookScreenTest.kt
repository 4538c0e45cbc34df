/*
 * Drives the study notebook under More → Notes Sync in MainActivity: writing, filtering, editing
 * and deleting journal notes, the paper style and how it persists, sharing one note and exporting
 * all of them, and Sync Now against a local notes server. Setup is completed before each test, and
 * notes are read straight from the application's NoteRepository, so the assertions can check both
 * the screen and the stored data. The NATIVE graphics mode makes captures hold real pixels, which
 * the paper style test compares.
 */
package app.ui.screens

import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Looper
import app.content.JournalNote
import app.content.NoteData
import app.sync.cloudNotesBaseUrl
import bible.BibleEdition
import com.caldalia.fgckcommunion.MainActivity
import com.caldalia.fgckcommunion.PceaApplication
import com.caldalia.fgckcommunion.ScreenReader
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.android.controller.ActivityController
import presets.RolePresetMapper
import settings.PinSettingsRepository
import settings.RolePreset
import standin.NotesSyncStandIn

/** The study notebook and notes sync from the app's start: More → Notes Sync. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NotebookScreenTest {
    private val app = RuntimeEnvironment.getApplication() as PceaApplication
    /**
     * A getter, so each read goes through the application's current noteRepository.
     */
    private val notes get() = app.noteRepository

    @Before
    fun setUp() = PinSettingsRepository(app).completeSetup(RolePreset.FULL_SUITE, RolePresetMapper.toModules(RolePreset.FULL_SUITE), "St Andrew", BibleEdition.KJV)

    /**
     * Returns the controller so a test can destroy it, the activity for reading the intents it
     * started, and the reader for taps.
     */
    private fun openNotesSync(): Triple<ActivityController<MainActivity>, MainActivity, ScreenReader> {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val screen = ScreenReader(controller.get())
        screen.click("More")
        screen.click("Notes Sync")
        return Triple(controller, controller.get(), screen)
    }

    /**
     * Only journal notes not marked deleted, cast to JournalNote.
     */
    private fun journal() = notes.state.value.activeJournalNotes() as List<JournalNote>

    @Test
    fun notesAreWrittenListedFilteredEditedAndDeleted() {
        val (_, _, screen) = openNotesSync()
        screen.click("New Note")
        assertTrue(screen.texts().contains("New Sermon / Study Note"))
        screen.type("Title", "Sunday sermon")
        screen.type("Note", "Grace abounds")
        // "Prayer" appears more than once on screen, so clickLast picks the last one, which sets
        // the category saved below.
        screen.clickLast("Prayer")
        screen.click("Save")

        // A hymn's note button opens the editor on the hymn; an empty title is saved as "Study Note".
        screen.click("Hymnal")
        // Waits up to about five seconds for the hymnal list to show the first hymn.
        repeat(250) { if ("1. Amazing Grace" !in screen.texts()) Thread.sleep(20) }
        screen.click("1. Amazing Grace")
        screen.click("Note")
        assertTrue(screen.texts().contains("Study Note — Hymn 1: Amazing Grace"))
        screen.type("Note", "Evening hymn")
        screen.click("Save")
        screen.click("More")
        // The hymn note, saved second, is listed first, ahead of the sermon.
        assertEquals(listOf("Study Note" to "Hymn", "Sunday sermon" to "Prayer"), journal().map { it.title to it.category })
        assertEquals("Hymn 1: Amazing Grace", journal().first().sourceRef)
        assertTrue(screen.texts().containsAll(listOf("Sunday sermon", "Grace abounds", "(Hymn 1: Amazing Grace)", "Evening hymn")))

        // The Hymn filter hides notes of other categories.
        screen.click("Hymn")
        assertFalse(screen.texts().contains("Sunday sermon"))
        assertTrue(screen.texts().contains("Evening hymn"))
        screen.click("All")

        // An edit with an empty title is not saved and the editor stays; the category is kept.
        screen.click("Edit")
        screen.type("Title", "")
        screen.click("Save")
        assertTrue(screen.texts().contains("Edit Study Note"))
        screen.type("Title", "Abide with me")
        screen.click("Save")
        assertFalse(screen.texts().contains("Edit Study Note"))
        // The edit applied to the first note, the hymn note, and kept its Hymn category.
        assertEquals("Abide with me" to "Hymn", journal().first().let { it.title to it.category })

        // Delete acts on the first note, so only the sermon stays active.
        screen.click("Delete")
        assertEquals(listOf("Sunday sermon"), journal().map { it.title })
        assertFalse(screen.texts().contains("Abide with me"))
    }

    @Test
    fun aPaperStyleIsDrawnBehindTheNotesAndKeptAcrossANewActivity() {
        notes.addJournalNote("Psalm 23", "The LORD is my shepherd", "Bible Study", "")
        val (first, _, screen) = openNotesSync()
        // A baseline capture with the default paper, compared pixel by pixel further down.
        val plain = screen.save("notebook-plain")
        screen.click("Ruled Book")
        // The ruled lines cross the whole note: rows of pixels that changed across most of the width.
        fun ruledRows(shot: java.io.File): Int {
            val a = plain.inputStream().use { BitmapFactory.decodeStream(it) }
            val b = shot.inputStream().use { BitmapFactory.decodeStream(it) }
            // Pixels are compared at the same coordinates, so each capture must be at least as
            // large as the plain one.
            return (0 until a.height).count { y -> (0 until a.width).count { x -> a.getPixel(x, y) != b.getPixel(x, y) } > a.width / 2 }
        }
        assertTrue(ruledRows(screen.save("notebook-ruled")) >= 2)

        // The first activity is destroyed before a new one opens, so the style shown again does
        // not come from the old activity.
        first.pause().stop().destroy()
        val (_, _, again) = openNotesSync()
        assertTrue(again.texts().contains("Paper: Ruled Book"))
        assertTrue(ruledRows(again.save("notebook-ruled-again")) >= 2)
    }

    @Test
    fun oneNoteIsSharedAndAllNotesExported() {
        notes.addJournalNote("Psalm 23", "The LORD is my shepherd", "Bible Study", "Psalms 23:1")
        notes.saveNote(42, 3, 16, "God so loved")
        notes.saveNote(0, 1, 1, "In the beginning")
        notes.setHighlight(18, 23, 1, NoteData.GREEN, "The LORD is my shepherd")
        notes.setHighlight(19, 3, 5, NoteData.YELLOW, "Trust in the LORD")
        val (_, activity, screen) = openNotesSync()
        // Sharing starts a chooser: the started intent wraps the ACTION_SEND intent in
        // EXTRA_INTENT and carries the chooser title in EXTRA_TITLE.
        fun shared(): Pair<String?, String> = shadowOf(activity).nextStartedActivity.let {
            val send = it.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            assertEquals(Intent.ACTION_SEND, send.action)
            it.getStringExtra(Intent.EXTRA_TITLE) to send.getStringExtra(Intent.EXTRA_TEXT)!!
        }
        assertTrue(screen.texts().containsAll(listOf("Bible Verse Notes (2)", "John 3:16", "God so loved")))

        screen.click("Share")
        // A shared note is its title, the source reference in parentheses, a blank line, then the
        // body and a trailing newline.
        assertEquals("Share Note" to "Psalm 23\n(Psalms 23:1)\n\nThe LORD is my shepherd\n", shared())

        screen.click("Export All")
        val (title, text) = shared()
        assertEquals("Share All Notes", title)
        // The export is Markdown, with journal notes as ### headings carrying their category, and
        // verse notes and highlights under ## sections with counts, each highlight's colour in
        // parentheses.
        for (line in listOf("### Psalm 23 [Bible Study]", "## Bible Verse Notes (2)", "- **Genesis 1:1**: In the beginning", "## Highlighted Verses (2)", "- **Proverbs 3:5** (Yellow): Trust in the LORD")) {
            assertTrue(line, text.contains(line))
        }
    }

    @Test
    fun syncNowNeedsACloudPasscodeThenMergesTheRemoteNotes() {
        NotesSyncStandIn().use { cloud ->
            cloudNotesBaseUrl = cloud.url + "/notes"
            // The passcode is appended to the base URL set just above as the document path, so
            // passcode abc123 reads this seeded document.
            cloud.documents["/notes/abc123"] = JSONObject(
                """{"journal":[{"id":"77","title":"Retreat","body":"Rest awhile","category":"Prayer","sourceRef":"","createdAtMs":1,"updatedAtMs":1,"deleted":false}]}"""
            )
            val (_, _, screen) = openNotesSync()
            screen.click("Sync Settings")
            screen.type("Sync Passcode", "abc")
            screen.click("Notebook")
            screen.click("Sync Now")
            val texts = screen.texts()
            // With "abc", Sync Now shows the prompt to set a passcode or URL and keeps the
            // passcode field on screen.
            assertTrue(texts.contains("Set your Sync Passcode or remote URL below, then tap Sync Now"))
            assertTrue(texts.contains("Sync Passcode"))
            // Only the seeded document exists, so the refused attempt wrote nothing to the server.
            assertTrue(cloud.documents.keys == setOf("/notes/abc123"))

            screen.type("Sync Passcode", "abc123")
            screen.click("Sync Now")
            // One journal note came from the server, which counts as 1 updated and 1 note.
            val summary = "Synced: 1 updated, 1 notes, 0 highlights, 0 bookmarks"
            // The summary appears some time after the tap, so this idles the looper and sleeps in
            // 20 ms steps, about four seconds at most, until it shows.
            repeat(200) { if (!screen.texts().contains(summary)) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
            assertTrue(screen.texts().contains(summary))
            screen.click("Notebook")
            // The merged remote note is shown in the notebook.
            assertTrue(screen.texts().containsAll(listOf("Retreat", "Rest awhile")))
        }
    }
}
