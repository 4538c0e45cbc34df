/*
 * Runs a WordSearch over the repository for the trimmed query and the selected testament,
 * publishing the results and a loading flag into Compose state.
 */
package app.data.loader

import androidx.compose.runtime.MutableState
import app.content.BibleStore
import app.content.Testament
import app.content.Language
import app.content.WordSearch
import bible.BibleEdition
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun searchInput(
    repository: BibleStore,
    language: Language,
    edition: BibleEdition,
    query: MutableState<String>,
    loading: MutableState<Boolean>,
    testament: MutableState<Testament>,
    results: MutableState<List<Any>>,
) {
    val trimmed = query.value.trim()
    // A query shorter than two characters after trimming, such as " a " becoming "a", clears the
    // results and drops the loading flag without searching.
    if (trimmed.length < 2) {
        results.value = emptyList()
        loading.value = false
        return
    }
    loading.value = true
    // The testament is read once before the search starts, so a later change affects only the next
    // call.
    val selectedTestament = testament.value
    // Results are replaced only after search returns on the IO dispatcher, so the previous list
    // stays in place while loading is true.
    results.value = withContext(Dispatchers.IO) {
        WordSearch(
            query = trimmed,
            index = repository,
            language = language,
            context = edition,
            testament = selectedTestament,
        ).search()
    }
    loading.value = false
}
