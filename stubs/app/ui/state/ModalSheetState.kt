@file:OptIn(ExperimentalMaterial3Api::class)

package app.ui.state

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf

/** Stands for material3 SheetValue (the sheet's positions). */
enum class SheetValue { Hidden, Expanded, PartiallyExpanded }

/**
 * Stands for material3 SheetState as the bottom sheet's semantics read it: the real state, with its
 * drag state's current value and anchors. Anchor offsets are internal to material3: positions maps
 * each anchor the sheet has to NaN.
 */
class ModalSheetState(val real: SheetState) {
    val dragState = DragState()

    inner class DragState {
        val currentValueState: State<SheetValue> = derivedStateOf { SheetValue.valueOf(real.currentValue.name) }

        fun anchors() = Anchors(
            buildMap {
                if (real.hasPartiallyExpandedState) put(SheetValue.PartiallyExpanded, Float.NaN)
                if (real.hasExpandedState) put(SheetValue.Expanded, Float.NaN)
            },
        )
    }

    class Anchors(val positions: Map<SheetValue, Float>)
}
