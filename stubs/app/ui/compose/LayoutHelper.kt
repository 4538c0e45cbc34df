package app.ui.compose

import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection

/** Stands for foundation's placeInBox: places a Box child at the box's alignment. */
object LayoutHelper {
    fun place(
        scope: Placeable.PlacementScope,
        placeable: Placeable,
        measurable: Measurable,
        layoutDir: LayoutDirection,
        rootW: Int,
        rootH: Int,
        alignment: Alignment,
    ) = with(scope) {
        placeable.place(alignment.align(IntSize(placeable.width, placeable.height), IntSize(rootW, rootH), layoutDir))
    }
}

/** Stands for the Box measure policy's settings: its alignment. */
class Config(val alignment: Alignment)

/** Stands for Density's Dp.toPx() as R8 left the call: toPx(dp). */
fun Density.toPx(dp: Dp): Float = dp.toPx()
