/*
 * Searches the dictionary on the IO dispatcher with a trimmed query and stores the result in
 * Compose state. The searched flag is lowered first, and queries shorter than two characters skip
 * the search.
 */
package app.notes

import androidx.compose.runtime.MutableState
import app.content.DictionaryHolder
import app.content.LookupResult
import app.content.search
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SearchNotesTask(
    private val repository: DictionaryHolder,
    private val queryInput: MutableState<*>,
    private val searchedState: MutableState<Boolean>,
    private val resultState: MutableState<LookupResult?>,
    private val loadingState: MutableState<Boolean>
) {
    suspend fun run() {
        val query_trimmed = (this.queryInput.value as String).trim()
        // This method lowers the searched flag but never raises it.
        this.searchedState.value = false
        // Input " a " trims to "a", which has length 1, so the result is cleared and loading
        // forced off without a search. "ab" goes through.
        if (query_trimmed.length < 2) {
            this.resultState.value = null
            this.loadingState.value = false
            return
        }
        this.loadingState.value = true
        this.resultState.value = withContext(Dispatchers.IO) { repository.search(query_trimmed) } as LookupResult?
        this.loadingState.value = false
    }
}
