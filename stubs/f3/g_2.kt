package f3

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/**
 * Stands for Brush.Companion's gradients: g = verticalGradient(stops), f = linearGradient(stops, start,
 * end). A stop is a pair of a Float and a boxed colour (O0.q_2).
 */
object g_2 {
    private fun stops(pairs: Array<Pair<*, *>>) = pairs.map { (it.first as Float) to Color((it.second as O0.q_2).value.toULong()) }.toTypedArray()

    @JvmStatic
    fun g(pairs: Array<Pair<*, *>>): Brush = Brush.verticalGradient(*stops(pairs))

    @JvmStatic
    @JvmName("f")
    fun f(pairs: Array<Pair<*, *>>, start: Offset, end: Offset): Brush = Brush.linearGradient(*stops(pairs), start = start, end = end)
}
