/*
 * Runs repository.loadList on the IO dispatcher and stores the returned list in the Compose state
 * once the call resumes.
 */
package app.data.loader

import androidx.compose.runtime.MutableState
import app.content.BibleStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun fetchList(
    repository: BibleStore,
    items: MutableState<List<Any>>,
) {
    val cachedItems = withContext(Dispatchers.IO) { repository.loadList() }
    items.value = cachedItems
}
