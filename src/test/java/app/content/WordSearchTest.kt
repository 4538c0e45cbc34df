/*
 * Runs Bible word search through searchInput, which reads the query and testament filter from
 * MutableState and writes ChapterInfo hits into the results state, and also through
 * BibleStore.searchVerses directly. Matching ignores case, "Light" and "light" give the same 17
 * hits, and book index 39 splits the Old Testament from the New. A search returns at most 80 hits.
 */
package app.content

import androidx.compose.runtime.mutableStateOf
import app.data.loader.searchInput
import bible.BibleEdition
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Bible search as the search box runs it: searchInput, WordSearch, BibleStore. */
@RunWith(RobolectricTestRunner::class)
class WordSearchTest {
    private val store = BibleStore(RuntimeEnvironment.getApplication())

    @Suppress("UNCHECKED_CAST")
    private fun search(query: String, part: Testament): List<ChapterInfo> = runBlocking {
        val results = mutableStateOf<List<Any>>(emptyList())
        searchInput(store, Language.ENGLISH, BibleEdition.KJV, mutableStateOf(query), mutableStateOf(false), mutableStateOf(part), results)
        // The results state is typed List<Any>, so the hits are cast back here.
        results.value as List<ChapterInfo>
    }

    @Test
    fun findsInTheWholeBibleOrOneTestamentAndStopsAt80() {
        val all = search("Light", Testament.All)
        assertEquals(17, all.size)
        assertTrue(all.any { it.bookIdx < 39 } && all.any { it.bookIdx >= 39 })
        // Every hit of a testament search is in that testament.
        val old = search("light", Testament.Old)
        assertTrue(old.size == 9 && old.all { it.bookIdx < 39 })
        val new = search("light", Testament.New)
        assertTrue(new.size == 8 && new.all { it.bookIdx >= 39 })
        // "th" matches more verses than the cap, so exactly 80 come back.
        assertEquals(80, search("th", Testament.All).size)
    }

    @Test
    fun searchVersesKeepsTheFirstHits() = runBlocking {
        // The second argument limits the hits, and the first five found are kept, shown here by
        // their verse numbers.
        val hits = store.searchVerses("light", 5, Language.ENGLISH) as List<*>
        assertEquals(listOf(3, 4, 5, 14, 15), hits.map { (it as ChapterInfo).verse })
    }
}
