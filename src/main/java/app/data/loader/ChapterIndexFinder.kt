package app.data.loader

import app.content.ChapterInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState

/**
 * Finds the index of the verse matching the target verse number and scrolls the list to it.
 */
internal class ChapterIndexFinder(
    private val repository: LazyListState,
    private val selectedChapter: MutableState<Int?>,
    private val chapters: MutableState<List<ChapterInfo>>
) {
    /** Looks up the index for the target verse number and scrolls to it. */
    suspend fun run() {
        // Nothing selected means no scroll.
        val targetChapter = selectedChapter.value ?: return
        val chapterList = chapters.value

        if (chapterList.isEmpty()) return

        // The list holds one chapter, so the target is a verse number. With no match the list
        // stays where it is.
        val chapterIdx = chapterList.indexOfFirst { it.verse == targetChapter }
        if (chapterIdx >= 0) {
            repository.scrollToItem(chapterIdx)
        }
    }
}
