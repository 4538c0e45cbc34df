/*
 * Robolectric tests that load verses from a BibleStore built on the test application and check the
 * texts, counts and passage slices its callers get. One test runs BookStatsLoader to fill
 * per-language and per-edition maps for book 0, chapter 1, verse 1. The other checks verse and
 * chapter counts and a LoadNotesTask passage range.
 */
package app.content

import androidx.compose.runtime.mutableStateOf
import app.data.loader.BookStatsLoader
import app.notes.LoadNotesTask
import bible.BibleEdition
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The Bible text through BibleStore's compiled-form loads and their callers. */
@RunWith(RobolectricTestRunner::class)
class BibleStoreTest {
    /**
     * One store shared by both tests, built on the Robolectric application.
     */
    private val store = BibleStore(RuntimeEnvironment.getApplication())

    @Test
    fun selectedVerseLoadsInEachLanguageAndBothEnglishEditions() = runBlocking {
        val verse = ChapterInfo(0, 1, 1, "In the beginning God created the heaven and the earth.")
        val byLanguage = mutableStateOf<Map<*, *>>(emptyMap<Any, Any>())
        val byEdition = mutableStateOf<Map<*, *>>(emptyMap<Any, Any>())
        // The loader gets the KJV edition and the selected verse; the English and KJV entries must
        // equal that verse itself, while the other entries come from the store.
        BookStatsLoader(store, BibleEdition.KJV, mutableStateOf(verse), byLanguage, byEdition).run()
        assertEquals("Kĩambĩrĩria-inĩ Ngai nĩombire igũrũ na thĩ.", (byLanguage.value[Language.KIKUYU] as ChapterInfo).text)
        assertEquals("Hapo mwanzo Mungu aliziumba mbingu na nchi.", (byLanguage.value[Language.SWAHILI] as ChapterInfo).text)
        assertEquals(verse, byLanguage.value[Language.ENGLISH])
        assertEquals(verse, byEdition.value[BibleEdition.KJV])
        assertEquals("In the beginning God made the heavens and the earth.", (byEdition.value[BibleEdition.STANDARD] as ChapterInfo).text)
    }

    @Test
    fun chaptersCountsAndPassages() = runBlocking {
        // The same chapter gives 31 verses in KJV but 3 in the standard edition, so counts depend
        // on the edition asked for.
        assertEquals(31, store.loadVerses(Language.ENGLISH, 0, 1, BibleEdition.KJV).size)
        assertEquals(3, store.loadVerses(Language.ENGLISH, 0, 1, BibleEdition.STANDARD).size)
        // Only English has a standard edition: Swahili loads its one text whatever is asked.
        assertEquals(2, store.loadVerses(Language.SWAHILI, 0, 1, BibleEdition.STANDARD).size)
        assertTrue(store.loadVerses(Language.ENGLISH, 42, 2, BibleEdition.KJV).isEmpty())
        assertEquals(2, store.chapterCount(Language.ENGLISH, 0, BibleEdition.KJV))
        assertEquals(100, store.chapterCount(Language.ENGLISH, 18, BibleEdition.KJV))

        val passage = mutableStateOf<List<*>>(emptyList<Any>())
        // Asks for book 39, chapter 5, verses 14 to 16; the result must hold exactly those three
        // verses in order.
        LoadNotesTask(store, 39, 5, 14, 16, mutableStateOf(true), mutableStateOf(Language.ENGLISH), passage, BibleEdition.KJV).run()
        assertEquals(listOf(14, 15, 16), passage.value.map { (it as ChapterInfo).verse })
    }
}
