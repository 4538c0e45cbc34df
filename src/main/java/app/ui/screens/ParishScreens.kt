package app.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Timetable: a plain title until the timetable issue fills it. */
@Composable
fun TimetableScreen(shell: Shell) {
    Text("Timetable")
}

/** Church Connect: a plain title until the timetable issue fills it. */
@Composable
fun ChurchConnectScreen(shell: Shell) {
    Text("Church Connect")
}

