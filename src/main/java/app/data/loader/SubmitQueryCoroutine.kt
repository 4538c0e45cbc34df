/*
 * Submits through the note repository on the IO dispatcher, raising the loading flag around the
 * call and passing the result's text to onResult.
 */
package app.data.loader

import androidx.compose.runtime.MutableState
import app.content.NoteRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun submitQuery(
    repository: NoteRepository,
    onResult: (String) -> Unit,
    loading: MutableState<Boolean>,
) {
    loading.value = true
    val result = withContext(Dispatchers.IO) { repository.submit() }
    // Loading is cleared before onResult runs, so the callback already sees it as false.
    loading.value = false
    onResult(result.text)
}
