package Q0

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.unit.Dp

/**
 * Stands for DrawScope under R8's names: the real scope (a Canvas's), with N = Dp.toPx, e = size,
 * R = drawLine, s0 = drawPath; the statics are the $default forms R8 shortened: n = drawRect(color),
 * q0 = drawRect(brush), G = drawCircle, each honouring its mask of defaulted parameters.
 * Offsets, sizes and colours travel packed in longs, as in the real API.
 */
class d_2(@JvmField val real: DrawScope) : DrawScope by real {
    @JvmName("N")
    fun N(dp: Dp): Float = dp.toPx()

    @JvmName("e")
    fun e(): Size = size

    @JvmName("R")
    fun R(color: Color, start: Offset, end: Offset, strokeWidth: Float) = drawLine(color, start, end, strokeWidth)

    @JvmName("s0")
    fun s0(path: O0.h_2, color: Color, style: h_2) = drawPath(path.real, color, style = style.real)

    companion object {
        @JvmStatic
        @JvmName("n")
        fun n(scope: d_2, color: Color, topLeft: Offset, size: Size, alpha: Float, style: h_2?, mask: Int) = scope.drawRect(
            color, topLeft, size, if (mask and 8 != 0) 1f else alpha, if (mask and 16 != 0 || style == null) Fill else style.real,
        )

        @JvmStatic
        @JvmName("q0")
        fun q0(scope: d_2, brush: Brush, topLeft: Offset, size: Size, alpha: Float, style: h_2?, mask: Int) {
            val start = if (mask and 2 != 0) Offset.Zero else topLeft
            scope.drawRect(
                brush, start, if (mask and 4 != 0) Size(scope.size.width - start.x, scope.size.height - start.y) else size,
                if (mask and 8 != 0) 1f else alpha, if (mask and 16 != 0 || style == null) Fill else style.real,
            )
        }

        @JvmStatic
        @JvmName("G")
        fun G(scope: d_2, color: Color, radius: Float, center: Offset, mask: Int) = scope.drawCircle(color, radius, center)
    }
}
