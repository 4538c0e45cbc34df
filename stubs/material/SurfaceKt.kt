@file:JvmName("SurfaceKt")

package material

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Stands for material3 Surface(modifier, shape, color, contentColor, tonalElevation, shadowElevation,
 * border, content) under an invented name (s0.m2_2.a forwards here), with its parameters and defaults;
 * content is a D0.i.
 */
@Composable
@JvmName("surface")
fun surface(
    modifier: Any? = null,
    shape: shape.Shape? = null,
    color: Color = MaterialTheme.colorScheme.surface,
    contentColor: Color = contentColorFor(color),
    tonalElevation: Dp = 0.dp,
    shadowElevation: Dp = 0.dp,
    border: foundation.BorderStroke? = null,
    content: D0.i,
) {
    androidx.compose.material3.Surface(
        H0.r_2.unwrap(modifier), shape?.real ?: RectangleShape, color, contentColor, tonalElevation, shadowElevation,
        border?.real, content.composable(),
    )
}
