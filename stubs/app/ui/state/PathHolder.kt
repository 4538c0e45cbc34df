package app.ui.state

import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathMeasure

/** Stands for the Checkbox's CheckDrawingCache: the check path, its measure and the part to draw. */
class PathHolder(
    val checkPath: Path = Path(),
    val pathMeasure: PathMeasure = PathMeasure(),
    val pathToDraw: Path = Path(),
)
