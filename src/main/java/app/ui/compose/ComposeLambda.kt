/*
 * Implements one callback class whose mode picks among three Compose jobs: placing measured
 * children, drawing a check box with an animated mark, and setting a modal sheet's accessibility
 * actions. The seven constructor fields are untyped, and each mode casts them to different types.
 * The caller must therefore pass objects that match the chosen mode, or a cast throws
 * ClassCastException. Mode 1 reuses the PathHolder's paths on every draw rather than creating new
 * ones.
 */
package app.ui.compose

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.util.lerp
import app.ui.actions.SheetAction2
import app.ui.animation.AnimState
import app.ui.sheet.SheetAction
import app.ui.state.ModalSheetState
import app.ui.state.NavArgs
import app.ui.state.Offsets
import app.ui.state.PathHolder
import app.ui.state.SheetValue
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref
import kotlin.math.floor

class ComposeLambda(
    val placeables: Any?,
    val labels: Any?,
    val density: Any?,
    val colors: Any?,
    val progress: Any?,
    val config: Any?,
    val mode: Int,
) : (Any?) -> Unit {
    /**
     * p1 is the receiver for the chosen job: a PlacementScope for mode 0, a DrawScope for mode 1,
     * and a SemanticsPropertyReceiver for any other mode.
     */
    override fun invoke(p1: Any?) {
        when (mode) {
            // Places every child inside the parent's bounds
            0 -> {
                val scope = p1 as Placeable.PlacementScope
                var index = 0
                @Suppress("UNCHECKED_CAST")
                val measurables = placeables as Array<Placeable?>
                // labels is indexed in step with the placeables array, so it needs at least as
                // many entries, and every placeable must be non-null for the !! to pass.
                for (placeable in measurables) {
                    // Root width and height are read from IntRef holders at placement time, so
                    // whatever was written to them during measurement is used here.
                    LayoutHelper.place(
                        scope = scope,
                        placeable = placeable!!,
                        measurable = (labels as List<Measurable>)[index],
                        layoutDir = (density as MeasureScope).layoutDirection,
                        rootW = (colors as Ref.IntRef).element,
                        rootH = (progress as Ref.IntRef).element,
                        alignment = (config as Config).alignment,
                    )
                    index++
                }
            }

            // Draws the box and the animated check mark
            1 -> {
                val scope = p1 as DrawScope
                // The stroke width is floored to whole pixels; for example, 2.6px becomes 2px.
                val strokePx = floor(scope.toPx(Offsets.start))
                val lightBrush = (placeables as State<Color>).value
                val darkBrush = (labels as State<Color>).value
                val border = scope.toPx(Offsets.end)
                val halfStroke = strokePx / 2f
                val lightStrokeStyle = Stroke(width = strokePx)
                val lighten = scope.size.minDimension
                // When both colors match, a single filled rounded square with a side of
                // minDimension is drawn, with no separate border.
                if (lightBrush == darkBrush) {
                    scope.drawRoundRect(
                        color = lightBrush,
                        size = Size(lighten, lighten),
                        cornerRadius = CornerRadius(border),
                        style = Fill,
                    )
                } else {
                    // The fill is inset by a full stroke, and its corner radius is reduced by
                    // strokePx and clamped at 0. For a 20px box with a 2px stroke, the fill spans
                    // 2 to 18.
                    scope.drawRoundRect(
                        color = lightBrush,
                        topLeft = Offset(strokePx, strokePx),
                        size = Size(lighten - 2 * strokePx, lighten - 2 * strokePx),
                        cornerRadius = CornerRadius(maxOf(0f, border - strokePx)),
                        style = Fill,
                    )
                    // The stroke is centered half a stroke inside the bounds. With a 2px width,
                    // its centerline at 1 to 19 paints 0 to 20, meeting the fill's edge.
                    scope.drawRoundRect(
                        color = darkBrush,
                        topLeft = Offset(halfStroke, halfStroke),
                        size = Size(lighten - strokePx, lighten - strokePx),
                        cornerRadius = CornerRadius(border - halfStroke),
                        style = lightStrokeStyle,
                    )
                }
                val darkBrush2 = (density as State<Color>).value
                val progStep1 = ((colors as AnimState).valueState.value as Number).toFloat()
                val progStep2 = ((progress as AnimState).valueState.value as Number).toFloat()
                val pathStrokeStyle = Stroke(width = strokePx, cap = StrokeCap.Square)
                val strokeSize = scope.size.minDimension
                // progStep2 moves the mark's points. At 0 they are (0.2,0.5), (0.4,0.7) and
                // (0.8,0.3) of the side; at 1 they all lie on y 0.5, which flattens the check into
                // a horizontal line.
                val midX = lerp(0.4f, 0.5f, progStep2)
                val midY = lerp(0.7f, 0.5f, progStep2)
                val startY = lerp(0.5f, 0.5f, progStep2)
                val endY = lerp(0.3f, 0.5f, progStep2)
                val builder = config as PathHolder
                // Both paths are reset before rebuilding because the same PathHolder objects are
                // reused on every draw.
                builder.checkPath.reset()
                builder.checkPath.moveTo(0.2f * strokeSize, startY * strokeSize)
                builder.checkPath.lineTo(midX * strokeSize, midY * strokeSize)
                builder.checkPath.lineTo(0.8f * strokeSize, strokeSize * endY)
                builder.pathMeasure.setPath(builder.checkPath, false)
                builder.pathToDraw.reset()
                // progStep1 sets how much of the path's length is drawn. On a 48px box at
                // progStep2 0, a value of 0.5 keeps the first half, starting from (9.6, 24).
                builder.pathMeasure.getSegment(0f, builder.pathMeasure.length * progStep1, builder.pathToDraw)
                scope.drawPath(builder.pathToDraw, darkBrush2, style = pathStrokeStyle)
            }

            // Adds the sheet's accessibility actions
            else -> {
                val columnScope = p1 as SemanticsPropertyReceiver
                // Dismiss is always set, labelled by labels and wrapping the progress callback in
                // NavArgs.
                val scrollTopButton = NavArgs(0, progress as () -> Unit)
                columnScope.set(
                    SemanticsActions.Dismiss,
                    AccessibilityAction(labels as String, scrollTopButton),
                )
                val sheetState = placeables as ModalSheetState
                val currentValue = (sheetState.dragState.currentValueState as State<*>).value as SheetValue
                val isPartiallyExpanded = currentValue == SheetValue.PartiallyExpanded
                val sheetScope = config as CoroutineScope
                // Expand is offered only from PartiallyExpanded. Otherwise, Collapse is offered
                // only when the anchors include PartiallyExpanded; when neither case holds, no
                // further action is set.
                if (isPartiallyExpanded) {
                    val expandAction = SheetAction(sheetState, sheetScope, sheetState, 9)
                    columnScope.set(
                        SemanticsActions.Expand,
                        AccessibilityAction(density as String, expandAction),
                    )
                } else if ((sheetState.dragState.anchors().positions as Map<*, *>).containsKey(SheetValue.PartiallyExpanded)) {
                    val collapseAction = SheetAction2(20, sheetState, sheetScope)
                    columnScope.set(
                        SemanticsActions.Collapse,
                        AccessibilityAction(colors as String, collapseAction),
                    )
                }
            }
        }
    }
}
