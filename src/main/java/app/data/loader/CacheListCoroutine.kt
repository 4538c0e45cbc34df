/*
 * Loads the repository's cache list on the IO dispatcher, then publishes it into the given Compose
 * state after resuming.
 */
package app.data.loader

import androidx.compose.runtime.MutableState
import app.content.BibleStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun cacheList(
    repository: BibleStore,
    items: MutableState<List<Any>>,
) {
    val list = withContext(Dispatchers.IO) { repository.loadCache() }
    items.value = list
}
