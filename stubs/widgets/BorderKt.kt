@file:JvmName("BorderKt")

package widgets

import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** Stands for BorderStrokeKt under an invented name: borderStroke(width, color) = BorderStroke(width.dp, color). */
@JvmName("borderStroke")
fun borderStroke(width: Int, color: Color) = foundation.BorderStroke(BorderStroke(width.dp, color))
