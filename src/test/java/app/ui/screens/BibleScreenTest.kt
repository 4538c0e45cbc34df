/*
 * Drives the Bible screens of MainActivity with taps and typing through ScreenReader under
 * Robolectric, after setup is completed for the full role preset and the KJV edition before any
 * activity starts. Each test opens activities through reader(), which records them for tearDown.
 * It waits with until, which alternates idling the main looper with real sleeps, so both posted
 * frames and background work get time to run. The tests cover language and edition switching,
 * chapter navigation with the Go to picker, the verse sheet's copy, bookmark, highlight and note
 * actions, search by testament, the collapsing top bar and the dictionary.
 */
package app.ui.screens

import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import java.time.Duration
import app.content.BibleStore
import app.content.OnlineLookup
import app.notes.CollapsibleState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import functions.NoArgAction
import bible.BibleEdition
import com.caldalia.fgckcommunion.MainActivity
import com.caldalia.fgckcommunion.ScreenReader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import presets.RolePresetMapper
import settings.PinSettingsRepository
import settings.RolePreset
import standin.DictionaryServer

/** The Bible reader, its search and the dictionary, from MainActivity's start by taps. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class BibleScreenTest {
    /**
     * Genesis 1:1 in the KJV text, used both to find the first verse and to tap it.
     */
    private val genesis1 = "In the beginning God created the heaven and the earth."
    /**
     * Every controller built, so tearDown can destroy each one, including the second reader that
     * some tests open.
     */
    private val started = mutableListOf<ActivityController<MainActivity>>()

    @Before
    fun setUp() {
        PinSettingsRepository(RuntimeEnvironment.getApplication())
            .completeSetup(RolePreset.FULL_SUITE, RolePresetMapper.toModules(RolePreset.FULL_SUITE), "St Andrew", BibleEdition.KJV)
    }

    /**
     * Closes the activities and lets their last frame run, so that Compose's dispatcher, which
     * outlives a test, starts the next one with no frame left pending.
     */
    @After
    fun tearDown() {
        started.forEach { it.pause().stop().destroy() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    /** A new activity on the Bible tab. */
    private fun reader(): ScreenReader = ScreenReader(Robolectric.buildActivity(MainActivity::class.java).also { started += it }.setup().get()).apply {
        // Waiting for "Go to" makes sure the reader's toolbar is drawn before a test taps it.
        click("Bible")
        waitFor("Go to")
    }

    /** Lets the screen's work and frames run until the condition holds. */
    private fun ScreenReader.until(condition: () -> Boolean) {
        // Up to 300 rounds of 10 ms idle plus a 10 ms sleep, about six seconds, before failing
        // with the texts on screen.
        repeat(300) {
            if (condition()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            // The real sleep lets work off the main thread move forward, which idling the looper
            // alone does not.
            Thread.sleep(10)
        }
        fail("not reached on ${texts()}")
    }

    /**
     * Every listed text must be present at the same time.
     */
    private fun ScreenReader.waitFor(vararg texts: String) = until { texts.all { t -> shows(t) } }

    /**
     * This matches substrings, so a line that holds the text among other words counts.
     */
    private fun ScreenReader.shows(text: String) = texts().any { it.contains(text) }

    @Test
    fun readerShowsGenesisInTheChosenLanguageAndEdition() {
        val screen = reader()
        screen.waitFor("Genesis 1", genesis1)
        // Choosing Kikuyu replaces the English text rather than adding to it, as the next
        // assertion checks.
        screen.click("Kikuyu")
        screen.waitFor("Kĩambĩrĩria-inĩ Ngai nĩombire igũrũ na thĩ.")
        assertFalse(screen.shows(genesis1))
        screen.click("English")
        // The Standard edition shows its own English wording of the same verse.
        screen.click("Standard")
        screen.waitFor("In the beginning God made the heavens and the earth.")
    }

    /**
     * The shorter screen lets the jump to verse 26 scroll verse 1 out of view, which the check
     * after the jump relies on.
     */
    @Test
    @Config(qualifiers = "w411dp-h700dp")
    fun nextChapterAndTheGoToPickerLandOnTheVerseAskedForAndThePlaceIsKept() {
        val screen = reader()
        screen.waitFor(genesis1)
        screen.click("Go to")
        screen.click("Verse 26")
        screen.click("Go")
        screen.waitFor("Let us make man in our image")
        assertFalse(screen.shows(genesis1))
        // Next moves from Genesis 1 to Genesis 2.
        screen.click("Next")
        screen.waitFor("Genesis 2", "Thus the heavens and the earth were finished")
        // A book the asset lacks opens as an empty chapter.
        screen.click("Go to")
        screen.click("Exodus")
        screen.click("Go")
        screen.waitFor("Exodus 1", "This chapter is not in this translation.")
        screen.click("Go to")
        screen.click("John")
        // John's chapters load after the tap.
        screen.waitFor("Chapter 3")
        screen.click("Chapter 3")
        screen.waitFor("Verse 16")
        screen.click("Verse 16")
        screen.click("Go")
        screen.waitFor("John 3", "For God so loved the world")
        // A new activity opens at John 3, so the last place read is kept.
        reader().waitFor("John 3", "For God so loved the world")
    }

    @Test
    fun verseSheetCopiesAndKeepsBookmarkHighlightAndNoteUntilRemoved() {
        var screen = reader()
        screen.waitFor(genesis1)
        // Tapping a verse opens its sheet, with the reference, the edition and the Kikuyu line.
        screen.click(genesis1)
        screen.waitFor("Genesis 1:1 (KJV)", "Kikuyu: Kĩambĩrĩria-inĩ")
        screen.click("Copy")
        val clipboard = RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The copied text is the reference with its edition, a newline, then the verse in quotes.
        assertEquals("Genesis 1:1 (KJV)\n\"$genesis1\"", clipboard.primaryClip!!.getItemAt(0).text)
        screen.click(genesis1)
        screen.click("Bookmark")
        screen.waitFor("Bookmarked Genesis 1:1")
        screen.click("Yellow")
        screen.waitFor("Highlighted Genesis 1:1 (Yellow)")
        screen.type("Verse note", "All things made")
        screen.click("Save note")
        // Once saved, ★1 and ✎ with the note's text mark the verse in the reader.
        screen.waitFor("Saved note on Genesis 1:1", "★1", "✎ All things made")
        // The study panel lists the note, and the note goes back to its verse.
        screen.click("Study")
        screen.waitFor("Bible Verse Notes (1)", "Genesis 1:1")
        screen.click("Genesis 1:1")
        screen.waitFor("✎ All things made")

        // A second activity shows the same marks, so all three were persisted.
        screen = reader()
        screen.waitFor("★1", "✎ All things made")
        screen.click(genesis1)
        screen.waitFor("Bookmarked", "Highlight: Yellow")
        screen.click("Remove bookmark")
        screen.waitFor("Removed bookmark")
        screen.click("Clear highlight")
        screen.waitFor("Cleared highlight")
        screen.click("Delete note")
        screen.waitFor("Deleted note on Genesis 1:1")
        // After all three removals no marker is left in the reader.
        assertFalse(screen.shows("★1") || screen.shows("✎") || screen.shows("Highlight: "))
    }

    @Test
    fun searchListsTheHitsOfTheBibleOrOneTestamentAndAHitOpensItsVerse() {
        val screen = reader()
        screen.click("Search")
        screen.type("Search the Bible", "light")
        screen.waitFor("17 hits")
        // Each triple gives the filter button, the number of hits expected and the range of book
        // indexes that testament covers: 0 to 38 for the Old and 39 to 65 for the New.
        for ((part, count, testament) in listOf(Triple("New Testament", 8, 39 until 66), Triple("Old Testament", 9, 0 until 39))) {
            screen.click(part)
            screen.waitFor("$count hits")
            // A hit line looks like "Book 12:3", and its book name is mapped back to an index in
            // BibleStore.bookNames, where an unknown name gives -1 and fails the range check.
            val books = { screen.texts().mapNotNull { Regex("""^(.+) \d+:\d+$""").find(it) }.map { BibleStore.bookNames.indexOf(it.groupValues[1]) } }
            // The count can show before its rows are drawn, so this waits for as many hit lines as
            // the count.
            screen.until { books().size == count }
            assertTrue(books().all { it in testament })
        }
        screen.click("New Testament")
        screen.waitFor("8 hits")
        screen.until { screen.shows("John 1:5") }
        // Tapping a hit's verse text opens the reader on that chapter with the sheet for John 1:5.
        screen.click("And the light shineth in darkness; and the darkness comprehended it not.")
        screen.waitFor("John 1", "John 1:5 (KJV)")
    }

    @Test
    fun topBarCollapsesOnceTheReaderScrolls96DownAndExpandsAgain() {
        val bar = CollapsibleState(object : NoArgAction { override fun invoke(): Any = true })
        val connection: NestedScrollConnection = bar.scrollConnection
        // An upward scroll of 60 stays short of the collapse point, so the bar remains expanded.
        connection.onPreScroll(Offset(0f, -60f), NestedScrollSource.UserInput)
        assertTrue(bar.isExpanded())
        // Another 40 brings the total to 100, past 96, and the bar collapses.
        connection.onPreScroll(Offset(0f, -40f), NestedScrollSource.UserInput)
        assertFalse(bar.isExpanded())
        // expand() opens the bar again directly, with no downward scroll.
        bar.expand()
        assertTrue(bar.isExpanded())
    }

    @Test
    fun dictionaryFindsGlossaryAndOnlineWordsAndSaysWhenNeitherKnowsOne() {
        val server = DictionaryServer.start()
        // The online host is a global setting, aimed at this test's server for the whole test, and
        // the server is stopped in finally.
        OnlineLookup.host = "http://127.0.0.1:" + server.address.port
        try {
            val screen = reader()
            screen.click("Dictionary")
            // Opening the dictionary shows a glossary entry before anything is typed.
            screen.waitFor("From Offline Dictionary", "Favour that is given freely and not earned.")
            screen.type("Word", "loveth")
            // "loveth" finds the glossary's "love" entry together with the verses it cites.
            screen.waitFor("To have great affection for", "John 3:16  For God so loved the world")
            // The headword's verses open the reader there, where a word of the verse opens the dictionary again.
            screen.click("John 3:16  For God so loved the world, that he gave his only begotten Son, that whosoever believeth in him should not perish, but have everlasting life.")
            screen.waitFor("John 3", "For God so loved the world")
            screen.click("For God so loved the world, that he gave his only begotten Son, that whosoever believeth in him should not perish, but have everlasting life.")
            // Tapping a word in the open verse sheet opens the dictionary on that word and names
            // the verse it came from.
            screen.click("loved")
            screen.waitFor("From John 3:16", "To have great affection for")
            // The verse's sheet closes when a verse of the dictionary moves the reader.
            screen.click("John 3:16  For God so loved the world, that he gave his only begotten Son, that whosoever believeth in him should not perish, but have everlasting life.")
            screen.waitFor("John 3", "For God so loved the world")
            // No verse sheet header is left after the jump.
            assertFalse(screen.shows("John 3:16 (KJV)"))
            screen.click("Dictionary")
            screen.type("Word", "hope")
            // A word missing from the glossary is not looked up online until Look up is tapped.
            screen.waitFor("“hope” is not in the offline glossary")
            screen.click("Look up")
            screen.waitFor("(noun) Expectation of good to come.")
            screen.type("Word", "zebra")
            screen.click("Look up")
            screen.waitFor("“zebra” not found")
            // A failed online lookup clears the earlier definition rather than leaving it under
            // the new word.
            assertFalse(screen.shows("Expectation"))
        } finally {
            server.stop(0)
        }
    }
}
