package ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.content.ChapterInfo
import app.data.loader.ScreenContent
import functions.ActionFunction
import functions.NoArgAction

/**
 * The go-to-reference picker: three lists side by side, the books by name, the chapters by number
 * and the verses of a chapter. A tap hands the entry to onSelect, "Go" confirms and "Cancel" closes.
 * Its recompose lambda is ScreenContent.
 */
@Composable
@NonRestartableComposable
fun Screen(books: List<*>, chapters: List<*>, verses: List<*>, onSelect: ActionFunction, onConfirm: NoArgAction, onCancel: NoArgAction) {
    currentComposer.startRestartGroup(-1_870_306_121)
    AlertDialog(
        onDismissRequest = { onCancel.invoke() },
        confirmButton = { TextButton(onClick = { onConfirm.invoke() }) { Text("Go") } },
        dismissButton = { TextButton(onClick = { onCancel.invoke() }) { Text("Cancel") } },
        title = { Text("Go to") },
        text = {
            Row(Modifier.height(360.dp)) {
                for ((entries, weight) in listOf(books to 2f, chapters to 1.3f, verses to 1f)) {
                    Column(Modifier.weight(weight).fillMaxHeight().verticalScroll(rememberScrollState())) {
                        for (entry in entries) {
                            val label = when (entry) {
                                is Int -> "Chapter $entry"
                                is ChapterInfo -> "Verse ${entry.verse}"
                                else -> entry.toString()
                            }
                            Text(label, Modifier.fillMaxWidth().clickable { onSelect.invoke(entry) }.padding(vertical = 6.dp))
                        }
                    }
                }
            }
        }
    )
    currentComposer.endRestartGroup()?.updateScope { c, _ -> ScreenContent(books, chapters, verses, onSelect, onConfirm, onCancel, 0).invoke(v0.n_2.wrap(c), 0) }
}
