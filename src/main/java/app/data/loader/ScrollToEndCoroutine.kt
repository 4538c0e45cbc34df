/*
 * Animates a scroll by the distance left to maxValue; from 200 of 800 that is 600.
 */
package app.data.loader

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.animateScrollBy

suspend fun scrollToEnd(listState: ScrollState) {
    val dx = listState.maxValue - listState.value.toFloat()
    listState.animateScrollBy(dx)
}
