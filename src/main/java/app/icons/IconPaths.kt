package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin

/**
 * The paths of the app's icons, selected by kind. Their drawings are missing, so each kind draws a
 * plain placeholder: one solid regular polygon whose corners and colour follow the kind.
 */
open class IconPaths(private val kind: Int) : (ImageVector.Builder) -> Unit {
    override fun invoke(builder: ImageVector.Builder) {
        val corners = 3 + kind % 6
        builder.path(fill = SolidColor(Color.hsv(kind * 137.5f % 360f, 0.7f, 0.75f))) {
            for (i in 0 until corners) {
                val angle = 2 * PI * i / corners - PI / 2
                val x = 12f + 10f * cos(angle).toFloat()
                val y = 12f + 10f * sin(angle).toFloat()
                if (i == 0) moveTo(x, y) else lineTo(x, y)
            }
            close()
        }
    }
}
