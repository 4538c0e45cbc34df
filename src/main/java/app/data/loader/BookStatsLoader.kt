package app.data.loader

import app.content.BibleStore
import app.content.ChapterInfo
import bible.BibleEdition
import androidx.compose.runtime.MutableState

/**
 * Loads the two per-chapter maps for the currently selected chapter. Clears both
 * states if nothing is selected.
 */
internal class BookStatsLoader(
    private val repository: BibleStore,
    private val edition: BibleEdition,
    private val keyFlow: MutableState<ChapterInfo?>,
    private val statsFlow: MutableState<Map<*, *>>,
    private val countsFlow: MutableState<Map<*, *>>
) {
    /** Loads the maps for the selected chapter or clears them when nothing is selected. */
    suspend fun run() {
        val key = keyFlow.value
        // Clearing both maps keeps values from a previous chapter from showing once nothing is
        // selected.
        if (key == null) {
            statsFlow.value = emptyMap<Any, Any>()
            countsFlow.value = emptyMap<Any, Any>()
            return
        }

        statsFlow.value = repository.chapterStats(key.bookIdx, key.chapter, key.verse, edition)
        // Only the stats lookup takes the edition. The counts hold the verse in every English edition.
        countsFlow.value = repository.chapterCounts(key.bookIdx, key.chapter, key.verse)
    }
}
