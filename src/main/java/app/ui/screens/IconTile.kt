/*
 * Draws a clickable Card tile: a centred column with the section icon, tinted by a packed colour
 * and with no content description, above its text label, all inside a restart group.
 */
@file:JvmName("Screens")
@file:JvmMultifileClass

package app.ui.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.data.loader.ComposableWrapper

/** A hub tile: the section's icon in its colour over its label. Its recompose lambda is ComposableWrapper. */
@Composable
@NonRestartableComposable
fun IconTile(icon: U0.e_2, label: String, color: Long, onClick: u4.a_2, modifier: H0.r_2) {
    currentComposer.startRestartGroup(1_094_180_503)
    Card({ onClick.a() }, H0.r_2.unwrap(modifier)) {
        Column(Modifier.fillMaxWidth().padding(12.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            // toULong keeps the Long's bits, so the packed colour reaches Color unchanged.
            Icon(icon.real, contentDescription = null, tint = Color(color.toULong()))
            Text(label)
        }
    }
    // When invalidated, the scope recomposes through a new ComposableWrapper that holds the same
    // five arguments.
    currentComposer.endRestartGroup()?.updateScope { c, _ -> ComposableWrapper(icon, label, color, onClick, modifier, 0).k(v0.n_2.wrap(c), 0) }
}
