package app.ui.state

import androidx.compose.ui.unit.dp

/** Stands for the Checkbox's sizes: start = stroke width, end = corner radius, both 2 dp. */
object Offsets {
    val start = 2.dp
    val end = 2.dp
}
