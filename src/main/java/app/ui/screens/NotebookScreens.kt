package app.ui.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.ui.actions.SaveNoteFunction

/** Notes Sync: a plain title until the notebook issue fills it. */
@Composable
fun NotesSyncScreen(shell: Shell) {
    Text("Notes Sync")
}

/** The study-note editor for (source, category): a plain title and body saved through SaveNoteFunction until the notebook issue fills it. */
@Composable
fun StudyNoteEditor(shell: Shell, sourceAndCategory: g4.h_2) {
    val title = remember { mutableStateOf("") }
    val body = remember { mutableStateOf("") }
    AlertDialog(
        onDismissRequest = { shell.noteEditor.value = null },
        title = { Text("Study Note — " + sourceAndCategory.J) },
        text = {
            Column {
                TextField(title.value, { title.value = it }, label = { Text("Title") })
                TextField(body.value, { body.value = it }, label = { Text("Note") })
            }
        },
        confirmButton = {
            TextButton(onClick = { SaveNoteFunction(shell.activity, shell.noteEditor).i(title.value, body.value, sourceAndCategory.K, sourceAndCategory.J) }) { Text("Save") }
        },
    )
}
