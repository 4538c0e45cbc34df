package app.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Bible: a plain title until the Bible issue fills it. */
@Composable
fun BibleTab(shell: Shell) {
    Text("Bible")
}

/** The dictionary, open on a word: a plain title until the Bible issue fills it. */
@Composable
fun DictionaryPanel(shell: Shell, entry: app.notes.DictionaryEntry) {
    Text("Dictionary: " + entry.word)
}
