/*
 * Compose screen that keeps its loading flag, shown flag, answer and verse list in remembered
 * state, reads the word from config.query and takes the bible store from the application. Typing
 * relaunches SearchNotesTask and the Look up button runs NoteAction, both over the same query,
 * shown, result and loading state, so either fills one answer. A second effect fetches verses for
 * the answer's word whenever that word or config.language changes. The body then shows loading,
 * the answer or a not-found line.
 */
package widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.content.ChapterInfo
import app.content.DictionaryHolder
import app.content.LookupResult
import app.notes.EventActionCallback
import app.notes.NoteAction
import app.notes.ScreenConfig
import app.notes.ScreenContentLambda
import app.notes.SearchNotesTask
import app.ui.screens.verseReference
import com.caldalia.fgckcommunion.PceaApplication
import functions.ActionFunction
import functions.NoArgAction
import functions.ThreeArgAction

/**
 * The dictionary: the word in its field is looked up in the offline glossary as the user types
 * (onChange takes the text), "Look up" asks the online dictionary, and the answer's headword is
 * shown in a few verses of the Bible, each going to its verse through onSelect(book, chapter,
 * verse). "Close" is onBack. Its recompose lambda is ScreenContentLambda (id 0).
 */
@Composable
@NonRestartableComposable
fun ScreenContent(holder: DictionaryHolder, config: ScreenConfig, onSelect: ThreeArgAction, onChange: ActionFunction, onBack: NoArgAction) {
    // Closed by endRestartGroup at the end; the scope it returns lets the runtime rerun just this
    // function through ScreenContentLambda.
    currentComposer.startRestartGroup(-1_870_306_113)
    val scope = rememberCoroutineScope()
    val store = (LocalContext.current.applicationContext as PceaApplication).bibleStore
    val loading = remember { mutableStateOf(false) }
    val shown = remember { mutableStateOf(false) }
    val result = remember { mutableStateOf<LookupResult?>(null) }
    val verses = remember { mutableStateOf<List<ChapterInfo>>(emptyList()) }
    // The field shows this value and sends edits to onChange, so it changes only when the caller
    // updates config.query.
    val query = config.query.value as String
    // Keyed on the text: each edit cancels the running search and starts one for the new query.
    LaunchedEffect(query) { SearchNotesTask(holder, config.query, shown, result, loading).run() }
    val answer = result.value
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(answer?.word, config.language) { verses.value = answer?.let { store.searchVerses(it.word, 5, config.language) as List<ChapterInfo> }.orEmpty() }
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp), Arrangement.spacedBy(8.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text("Dictionary", Modifier.weight(1f), style = MaterialTheme.typography.titleLarge)
            TextButton(onClick = { onBack.invoke() }) { Text("Close") }
        }
        Text("From " + config.entry.source, style = MaterialTheme.typography.bodySmall)
        OutlinedTextField(query, { onChange.invoke(it) }, Modifier.fillMaxWidth(), label = { Text("Word") }, singleLine = true)
        Button(onClick = NoteAction(scope, holder, loading, config.query, shown, result, 1)) { Text("Look up") }
        when {
            loading.value -> Text("Looking up…")
            answer != null -> {
                Text(answer.word, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
                Text(answer.definition)
                Text(answer.source, style = MaterialTheme.typography.bodySmall)
            }
            query.trim().length >= 2 -> Text(if (shown.value) "“${query.trim()}” not found" else "“${query.trim()}” is not in the offline glossary")
        }
        // Outside the when, so verses still show during "Looking up…" if an older answer and its
        // verses remain.
        if (answer != null && verses.value.isNotEmpty()) {
            Text("In the Bible", style = MaterialTheme.typography.titleSmall)
            for (verse in verses.value) {
                Text(
                    verseReference(verse.bookIdx, verse.chapter, verse.verse) + "  " + verse.text,
                    Modifier.clickable(onClick = EventActionCallback(2, onSelect, verse)::invoke)
                )
            }
        }
    }
    currentComposer.endRestartGroup()?.updateScope { c, _ -> ScreenContentLambda(holder, config, onSelect, onChange, onBack, 0).invoke(v0.n_2.wrap(c), 0) }
}
