/*
 * Animates back to offset 0 by scrolling the negated current value, for example -300 from 300.
 */
package app.data.loader

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.animateScrollBy

suspend fun scrollToStart(listState: ScrollState) {
    val dx = 0 - listState.value.toFloat()
    listState.animateScrollBy(dx)
}
