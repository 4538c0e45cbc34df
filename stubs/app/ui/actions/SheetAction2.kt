@file:OptIn(ExperimentalMaterial3Api::class)

package app.ui.actions

import androidx.compose.material3.ExperimentalMaterial3Api
import app.ui.state.ModalSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Stands for the sheet's collapse accessibility action: { scope.launch { state.partialExpand() }; true }. */
class SheetAction2(id: Int, private val state: ModalSheetState, private val scope: CoroutineScope) : () -> Boolean {
    override fun invoke(): Boolean {
        scope.launch { state.real.partialExpand() }
        return true
    }
}
