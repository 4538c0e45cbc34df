package app.notes

import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

/** Builds the app's own icons: a 24 dp vector drawn by the given paths. */
object VectorIcons {
    @JvmStatic
    fun create(name: String, paths: (ImageVector.Builder) -> Unit): ImageVector =
        ImageVector.Builder(name, 24.dp, 24.dp, 24f, 24f).apply(paths).build()
}
