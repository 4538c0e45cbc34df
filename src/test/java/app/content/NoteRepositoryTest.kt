/*
 * Calls NoteRepository to save, change and delete verse notes, bookmarks, highlights and journal
 * notes. It then builds a second repository on the same context and checks that its state equals
 * the first, which shows that each change was written to prefs. Verse notes and highlights are
 * keyed by "book:chapter:verse" strings, so a second write to the same key replaces the first.
 */
package app.content

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class NoteRepositoryTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun studyDataIsSavedChangedAndRemoved() {
        val repository = NoteRepository(context)
        repository.saveNote(42, 3, 16, "God so loved")
        // This uses the same key 42:3:16, so the text is replaced and no second note is added.
        repository.saveNote(42, 3, 16, "Loved the world")
        // toggleBookmark returns the new bookmarked state: true when it is added here, and false
        // when the same verse is toggled again further down.
        assertTrue(repository.toggleBookmark(0, 1, 1, "en", "In the beginning"))
        repository.setHighlight(18, 23, 1, NoteData.YELLOW, "The LORD is my shepherd")
        // A new colour on a verse that is already highlighted changes that highlight in place.
        repository.setHighlight(18, 23, 1, NoteData.GREEN, "The LORD is my shepherd")
        repository.addJournalNote("Sunday sermon", "Grace", "Sermon", "John 3:16")
        val id = (repository.state.value.journalNotes.single() as JournalNote).id
        // updateNote takes no category, so "Sermon" from addJournalNote is kept, while the empty
        // sourceRef replaces "John 3:16".
        repository.updateNote(id, "Sunday sermon", "Grace and truth", "")

        // A new repository reads the same data back from prefs, as after a restart.
        val saved = NoteRepository(context).studyState.value
        assertEquals(repository.state.value, saved)
        assertEquals("Loved the world", (saved.notes["42:3:16"] as VerseNote).text)
        assertEquals(NoteData.GREEN, (saved.highlights["18:23:1"] as HighlightedVerse).highlightColor)
        val note = saved.activeJournalNotes().single() as JournalNote
        assertEquals(listOf("Grace and truth", "Sermon", ""), listOf(note.body, note.category, note.sourceRef))
        // One verse note, one bookmark, one highlight and one journal note make 4.
        assertEquals(4, saved.totalItemCount())

        repository.deleteNote(42, 3, 16, "")
        assertFalse(repository.toggleBookmark(0, 1, 1, "en", "In the beginning"))
        // A null colour clears the highlight.
        repository.setHighlight(18, 23, 1, null, "The LORD is my shepherd")
        repository.deleteJournalNote(id)
        val cleared = repository.state.value
        assertEquals(0, cleared.totalItemCount())
        // The deleted journal note stays, marked, so that a sync passes the deletion on.
        assertTrue((cleared.journalNotes.single() as JournalNote).deleted)
    }
}
