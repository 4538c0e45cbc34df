package app.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Notes Sync: a plain title until the notebook issue fills it. */
@Composable
fun NotesSyncScreen(shell: Shell) {
    Text("Notes Sync")
}

/** The study-note editor for (source, category): a plain title until the notebook issue fills it. */
@Composable
fun StudyNoteEditor(shell: Shell, sourceAndCategory: g4.h_2) {
    Text("Study Note — " + sourceAndCategory.J)
}
