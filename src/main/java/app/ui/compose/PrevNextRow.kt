package app.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** A page's Prev and Next buttons, each enabled while there is a page that way. */
@Composable
fun PrevNextRow(prevLabel: String, nextLabel: String, hasPrev: Boolean, hasNext: Boolean, onPrev: u4.a_2, onNext: u4.a_2, modifier: H0.r_2?) {
    Row(H0.r_2.unwrap(modifier).fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
        Button(onClick = onPrev::a, enabled = hasPrev) { Text(prevLabel) }
        Button(onClick = onNext::a, enabled = hasNext) { Text(nextLabel) }
    }
}
