/*
 * Completes setup with the full-suite preset straight through PinSettingsRepository, builds
 * MainActivity, and then reaches the hymnal, lessons, heritage and service book screens by tapping
 * through ScreenReader. Content arrives asynchronously, so await polls the on-screen texts every
 * 20 ms for up to 250 rounds and hands back the texts it matched, letting a test assert on that
 * same list. sharedText reads the chooser that a Share tap starts, checks its title and returns
 * the text of the ACTION_SEND intent inside it. The lesson test also follows a passage reference
 * into the Bible reader and pauses the choreographer to control when frames run.
 */
package app.ui.screens

import android.content.Intent
import android.os.Looper
import app.content.JournalNote
import app.data.loader.HeritageImageLoader
import bible.BibleEdition
import com.caldalia.fgckcommunion.MainActivity
import com.caldalia.fgckcommunion.ScreenReader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import presets.RolePresetMapper
import settings.PinSettingsRepository
import settings.RolePreset
import viewmodel.AppScreen

/** Hymnal, lessons, heritage and service book, reached from MainActivity's start by taps. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class ReadingScreensTest {
    private lateinit var activity: MainActivity
    private lateinit var screen: ScreenReader

    /**
     * Setup is stored before the activity is built, so the activity starts past setup; the edition
     * picks the Bible text that lessons quote.
     */
    private fun start(edition: BibleEdition = BibleEdition.KJV) {
        PinSettingsRepository(RuntimeEnvironment.getApplication())
            .completeSetup(RolePreset.FULL_SUITE, RolePresetMapper.toModules(RolePreset.FULL_SUITE), "St Andrew", edition)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        screen = ScreenReader(activity)
    }

    /** Lets the loads on the IO dispatcher come back until the text shows. */
    private fun await(text: String): List<String> {
        repeat(250) {
            screen.texts().let { if (it.any { t -> text in t }) return it }
            Thread.sleep(20)
        }
        throw AssertionError("\"$text\" not on screen: " + screen.texts())
    }

    private fun sharedText(title: String): String {
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(title, chooser.getStringExtra(Intent.EXTRA_TITLE))
        // The chooser's EXTRA_INTENT holds the ACTION_SEND intent that carries the shared text.
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        return send.getStringExtra(Intent.EXTRA_TEXT)!!
    }

    @Test
    fun hymnalPagesThroughTheHymnsSharesAndTakesANote() {
        start()
        screen.click("Hymnal")
        await("1. Amazing Grace")
        screen.click("1. Amazing Grace")
        assertTrue(screen.texts().containsAll(listOf("Hymn 1: Amazing Grace", "Amazing grace! how sweet the sound\nThat saved a wretch like me!\nI once was lost, but now am found,\nWas blind, but now I see.")))
        screen.click("Next Hymn")
        assertTrue("Hymn 2: Holy, Holy, Holy" in screen.texts())
        // Next and Prev stop at the last and the first hymn.
        repeat(2) { screen.click("Next Hymn") }
        // From hymn 2 the first tap reaches hymn 3 and the second has no effect.
        assertTrue("Hymn 3: Rock of Ages" in screen.texts())
        // Three taps from hymn 3 would go past hymn 1, so the last one must have no effect.
        repeat(3) { screen.click("Prev Hymn") }
        assertTrue("Hymn 1: Amazing Grace" in screen.texts())

        screen.click("Share")
        assertTrue(sharedText("Share Hymn").startsWith("1. Amazing Grace (Hymns of Praise)\n\nAmazing grace!"))

        screen.click("Note")
        screen.type("Title", "Grace")
        screen.click("Save")
        // single() asserts that the Save tap made exactly one journal note.
        val note = activity.viewModelLazy.value.notes.state.value.journalNotes.single() as JournalNote
        assertEquals(listOf("Grace", "Hymn", "Hymn 1: Amazing Grace"), listOf(note.title, note.category, note.sourceRef))

        // Switching the language replaces the list, so an English title must be gone.
        screen.click("Swahili")
        await("1. Tumsifu Mungu")
        assertFalse("Hymn 1: Amazing Grace" in screen.texts())
    }

    @Test
    fun lessonShowsItsPassageInTheUsersEditionSharesAndOpensTheReader() {
        // The STANDARD edition, so the passage below must appear in that edition's wording rather
        // than KJV's.
        start(BibleEdition.STANDARD)
        screen.click("More")
        screen.click("Lessons")
        await("God the Creator")
        screen.click("God the Creator")
        await("1 In the beginning God made the heavens and the earth.")

        screen.click("Share")
        val text = sharedText("Share Harbor Fellowship Lesson")
        assertTrue(text, "1. God is the maker of heaven and earth.\n2. What God made was good.\n\nQ1: What does creation show about God?" in text)

        screen.click("Genesis 1:1-3")
        val vm = activity.viewModelLazy.value
        // Tapping the reference moves the app to the BIBLE screen.
        assertEquals(AppScreen.BIBLE, vm.screen.value)
        // The reader took the reference and opened on it.
        await("Genesis 1")
        // Null means the reader took the target and cleared it once it opened.
        assertEquals(null, vm.readerTarget.value)

        // A reference in another book than the reader's last place (Genesis 1), in an edition that holds it.
        screen.click("KJV")
        screen.click("More")
        // The back label returns to the lesson list from the open lesson.
        screen.click("‹ Lessons")
        screen.click("The Way of Love")
        await("4 Charity suffereth long")
        // Frames wait for the clock while the reader opens: its first load comes back before the frame after the target.
        ShadowChoreographer.setPaused(true)
        try {
            screen.click("1 Corinthians 13:4-7")
            shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay())
            // Polls up to 250 times, sleeping and idling the looper while frames stay paused,
            // until the study state's lastBookIdx becomes 45.
            repeat(250) { if (vm.notes.studyState.value.lastBookIdx != 45) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() } }
        } finally {
            // In finally, so frames resume even when the polling throws, and one more frame delay
            // lets the paused frame run.
            ShadowChoreographer.setPaused(false)
            shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay())
        }
        // Once frames run again, the reader shows the chapter heading together with the passage.
        assertTrue("1 Corinthians 13" in await("Charity suffereth long"))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun heritageTrackSwitchesTheListAndAnArticleShowsItsPictureAndPassage() {
        start()
        screen.click("More")
        screen.click("Heritage")
        await("The First Mission Station")
        screen.click("The Reformation")
        // Switching the track replaces the list, so the earlier track's article must be gone.
        assertFalse("The First Mission Station" in await("Reformed Roots"))

        screen.click("PCEA History")
        await("The First Mission Station")
        screen.click("The First Mission Station")
        await("14 Ye are the light of the world. A city that is set on an hill cannot be hid.")
        // Settles the screen and sleeps until the loader's cache holds the picture; once it does,
        // the remaining rounds do nothing.
        repeat(250) { if (HeritageImageLoader.cache["mission.png"] == null) { screen.settle(); Thread.sleep(20) } }
        val picture = HeritageImageLoader.cache["mission.png"]!!
        // The decoded picture must be 32 by 32 pixels.
        assertEquals(listOf(32, 32), listOf(picture.width, picture.height))
    }

    @Test
    fun serviceBookShowsTheOrdersInKikuyuSwahiliAndEnglish() {
        start()
        screen.click("More")
        screen.click("Service Book")
        // Before any language is picked, the English orders show.
        assertTrue(await("Order of Morning Worship").contains("Sunday Worship"))
        screen.click("Kikuyu")
        assertTrue(screen.texts().containsAll(listOf("Ũthathaiya wa Kiumia", "Mũtaratara wa Ũthathaiya wa Rũciinĩ", "Holy Communion")))
        screen.click("Swahili")
        screen.click("Meza ya Bwana")
        await("16 Kwa maana jinsi hii Mungu aliupenda ulimwengu")
        assertTrue("Njooni, kwa maana vitu vyote viko tayari sasa." in screen.texts())

        screen.click("Note")
        // The note title joins a prefix, the order's name and the section opened.
        assertTrue("Study Note — Meza ya Bwana — Mwaliko" in screen.texts())
    }
}
