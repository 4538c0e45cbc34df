/*
 * Reloads the item list for the selected language, raising the loading flag around the IO call and
 * setting token to -1 before it starts.
 */
package app.data.loader

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.content.BibleStore
import app.content.Language
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadItems(
    repository: BibleStore,
    loading: MutableState<Boolean>,
    token: MutableIntState,
    language: MutableState<Language>,
    items: MutableState<List<Any>>,
) {
    loading.value = true
    token.value = -1
    // The language is read before switching threads, so the load uses the value selected when the
    // call began.
    val selectedLanguage = language.value
    val loadedItems = withContext(Dispatchers.IO) { repository.loadItems(selectedLanguage) }
    items.value = loadedItems
    loading.value = false
}
