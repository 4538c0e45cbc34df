/*
 * Robolectric tests that run the loaders screens use (loadItems, cacheList, fetchList and
 * refreshList) against one BibleStore and one items state, then check what each writes there. Each
 * test reads items.value with an unchecked cast to the type it expects, which the class-level
 * suppression allows.
 */
package app.content

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import app.data.loader.cacheList
import app.data.loader.fetchList
import app.data.loader.loadItems
import app.data.loader.refreshList
import bible.BibleEdition
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Hymns, heritage articles, lessons and the service book as their screens load them. */
@RunWith(RobolectricTestRunner::class)
@Suppress("UNCHECKED_CAST")
class ContentListsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val store = BibleStore(app)
    /**
     * Shared state each loader overwrites; JUnit makes a fresh instance of the class for every
     * test, so one test's list does not leak into another.
     */
    private val items = mutableStateOf<List<Any>>(emptyList())

    @Test
    fun hymnsLoadPerLanguage() = runBlocking {
        // Starts at 2 so the test can see loadItems reset it to -1 after loading.
        val open = mutableIntStateOf(2)
        loadItems(store, mutableStateOf(false), open, mutableStateOf(Language.SWAHILI), items)
        val hymns = items.value as List<HymnItem>
        assertEquals(listOf("sw_0", "sw_1"), hymns.map { it.id })
        assertEquals("Tumsifu Mungu wetu,\nkwa wema wake wote.", hymns[0].lyrics)
        assertEquals(-1, open.intValue)
        loadItems(store, mutableStateOf(false), open, mutableStateOf(Language.ENGLISH), items)
        assertEquals("Amazing Grace", (items.value[0] as HymnItem).title)
        // A hymn without lyrics can still be kept in a set.
        assertEquals(1, hashSetOf(HymnItem("en_9", 9, "Untitled", "Hymns", Language.ENGLISH, null)).size)
    }

    @Test
    fun heritageArticlesLoadWithTrackAndPassage() = runBlocking {
        cacheList(store, items)
        // Destructuring needs at least two articles; the first must be in the PCEA history track
        // and the second in the Reformation track.
        val (first, second) = items.value as List<HeritageArticle>
        assertEquals(Track.PCEA_HISTORY, first.track)
        assertEquals(Track.REFORMATION, second.track)
        // The article's own book, chapter and verse range must load the KJV verses 14 to 16.
        val passage = store.load(Language.ENGLISH, first.bookIdx, first.chapter, first.startVerse, first.endVerse, BibleEdition.KJV)
        assertEquals(listOf(14, 15, 16), passage.map { it.verse })
    }

    @Test
    fun lessonsLoad() = runBlocking {
        fetchList(store, items)
        // Index 1, the second lesson; its verse range 4 to 7 and its single key point are checked.
        val lesson = (items.value as List<PceaLesson>)[1]
        assertEquals("The Way of Love", lesson.title)
        assertEquals(4, lesson.startVerse)
        assertEquals(7, lesson.endVerse)
        assertEquals(listOf("Love does not seek its own."), lesson.keyPoints)
    }

    @Test
    fun serviceBookLoadsInKikuyuSwahiliAndEnglish() = runBlocking {
        refreshList(store, items)
        // Destructures the first two orders; the asserts below treat the first as the morning
        // order and the second as the communion order.
        val (morning, communion) = items.value as List<ServiceOrder>
        assertEquals("Mũtaratara wa Ũthathaiya wa Rũciinĩ", morning.localizedTitle(Language.KIKUYU))
        assertEquals("Utaratibu wa Ibada ya Asubuhi", morning.localizedTitle(Language.SWAHILI))
        assertEquals("Order of Morning Worship", morning.localizedTitle(Language.ENGLISH))
        val call = morning.sections[0] as ServiceSection
        assertEquals("Mwito wa Ibada", call.localizedHeading(Language.SWAHILI))
        assertEquals("Make a joyful noise unto the LORD, all ye lands.", call.localizedBody(Language.ENGLISH))
        // Untranslated parts fall back to English.
        assertEquals("Blessing", (morning.sections[1] as ServiceSection).localizedHeading(Language.KIKUYU))
        assertEquals("Holy Communion", communion.localizedTitle(Language.KIKUYU))
        assertEquals("Sacraments", communion.localizedCategory(Language.SWAHILI))
        // Without a reference of its own an order reads the whole of Psalm 100.
        val psalm = store.load(Language.ENGLISH, morning.bookIdx, morning.chapter, morning.startVerse, morning.endVerse, BibleEdition.KJV)
        assertEquals(5, psalm.size)
    }
}
