/*
 * Runs repository.reloadList on the IO dispatcher and writes the resulting list into the Compose
 * state after resuming.
 */
package app.data.loader

import androidx.compose.runtime.MutableState
import app.content.BibleStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun refreshList(
    repository: BibleStore,
    items: MutableState<List<Any>>,
) {
    val cachedItems = withContext(Dispatchers.IO) { repository.reloadList() }
    items.value = cachedItems
}
