package app.data.loader

import androidx.compose.runtime.MutableState
import app.content.BibleStore
import app.content.Language
import app.content.Language2
import app.content.WordSearch
import bible.BibleEdition
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun searchInput(
    repository: BibleStore,
    language2: Language2,
    edition: BibleEdition,
    query: MutableState<String>,
    loading: MutableState<Boolean>,
    language: MutableState<Language>,
    results: MutableState<List<Any>>,
) {
    val trimmed = query.value.trim()
    // A query shorter than two characters after trimming, such as " a ", clears the results and
    // skips the search.
    if (trimmed.length < 2) {
        results.value = emptyList()
        loading.value = false
        return
    }
    loading.value = true
    // The language is read once before the search starts, so a later change affects only the next
    // call.
    val selectedLanguage = language.value
    // An exception here leaves loading true and keeps the old results.
    results.value = withContext(Dispatchers.IO) {
        WordSearch(
            query = trimmed,
            index = repository,
            language2 = language2,
            context = edition,
            language = selectedLanguage,
        ).search()
    }
    loading.value = false
}
