package f3

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/**
 * Stands for Brush.Companion's gradients: g = verticalGradient(stops), f = linearGradient(stops, start,
 * end). A stop is a g4.h_2 pair of a Float and a boxed colour (O0.q_2).
 */
object g_2 {
    private fun stops(pairs: Array<g4.h_2>) = pairs.map { (it.J as Float) to Color((it.K as O0.q_2).value.toULong()) }.toTypedArray()

    @JvmStatic
    fun g(pairs: Array<g4.h_2>): Brush = Brush.verticalGradient(*stops(pairs))

    @JvmStatic
    @JvmName("f")
    fun f(pairs: Array<g4.h_2>, start: Offset, end: Offset): Brush = Brush.linearGradient(*stops(pairs), start = start, end = end)
}
