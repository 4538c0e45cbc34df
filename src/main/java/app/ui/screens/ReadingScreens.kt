package app.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Hymnal: a plain title until the reading issue fills it. */
@Composable
fun HymnalScreen(shell: Shell) {
    Text("Hymnal")
}

/** Lessons: a plain title until the reading issue fills it. */
@Composable
fun LessonsScreen(shell: Shell) {
    Text("Lessons")
}

/** Heritage: a plain title until the reading issue fills it. */
@Composable
fun HeritageScreen(shell: Shell) {
    Text("Heritage")
}

/** Service Book: a plain title until the reading issue fills it. */
@Composable
fun ServiceBookScreen(shell: Shell) {
    Text("Service Book")
}

