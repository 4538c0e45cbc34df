/*
 * Loads one page of content from the store into Compose state. It raises the loading flag, passes
 * the language, paging, sort, filter and edition values to load, casts the result to a list for
 * the output state, and then lowers the flag.
 */
package app.notes

import androidx.compose.runtime.MutableState
import app.content.BibleStore
import app.content.Language
import bible.BibleEdition

class LoadNotesTask(
    private val repository: BibleStore,
    private val page: Int,
    private val pageSize: Int,
    private val sortOrder: Int,
    private val filterMode: Int,
    private val loadingState: MutableState<Boolean>,
    private val filterInput: MutableState<*>,
    private val filterOutputState: MutableState<List<*>>,
    private val edition: BibleEdition
) {
    /**
     * Unlike the lookup and search tasks, run adds no withContext, so load is called on whatever
     * context the caller's coroutine uses.
     */
    suspend fun run() {
        this.loadingState.value = true
        // filterInput must hold a Language; the English edition is the user's.
        this.filterOutputState.value = this.repository.load(
            this.filterInput.value as Language,
            this.page,
            this.pageSize,
            this.sortOrder,
            this.filterMode,
            this.edition
        ) as List<*>
        this.loadingState.value = false
    }
}
