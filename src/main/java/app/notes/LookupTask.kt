/*
 * Looks up a query string in the dictionary on the IO dispatcher and publishes the outcome to
 * Compose state. The loading flag wraps the lookup, and the shown flag and result are set only
 * after loading is cleared.
 */
package app.notes

import androidx.compose.runtime.MutableState
import app.content.DictionaryHolder
import app.content.LookupResult
import app.content.lookup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LookupTask(
    private val repository: DictionaryHolder,
    private val loadingState: MutableState<Boolean>,
    private val queryInput: MutableState<*>,
    private val shownState: MutableState<Boolean>,
    private val resultState: MutableState<LookupResult?>
) {
    suspend fun run() {
        this.loadingState.value = true
        val query = this.queryInput.value as String
        val result = withContext(Dispatchers.IO) { repository.lookup(query) } as LookupResult?
        this.loadingState.value = false
        // The shown flag is set even when the result is null, so the result view opens for a miss
        // as well as a hit.
        this.shownState.value = true
        // A failed lookup clears the previous result, so the word shows as not found.
        this.resultState.value = result
    }
}
