package app.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Door Register: a plain title until the parish-roll issue fills it. */
@Composable
fun DoorRegisterScreen(shell: Shell) {
    Text("Door Register")
}

/** Sign-off: a plain title until the parish-roll issue fills it. */
@Composable
fun SignOffScreen(shell: Shell) {
    Text("Sign-off")
}

/** Parish Roll: a plain title until the parish-roll issue fills it. */
@Composable
fun ParishRollScreen(shell: Shell) {
    Text("Parish Roll")
}

