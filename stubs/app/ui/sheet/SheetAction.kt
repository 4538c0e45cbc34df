@file:OptIn(ExperimentalMaterial3Api::class)

package app.ui.sheet

import androidx.compose.material3.ExperimentalMaterial3Api
import app.ui.state.ModalSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Stands for the sheet's expand accessibility action: { scope.launch { target.expand() }; true }. */
class SheetAction(state: ModalSheetState, private val scope: CoroutineScope, private val target: ModalSheetState, id: Int) : () -> Boolean {
    override fun invoke(): Boolean {
        scope.launch { target.real.expand() }
        return true
    }
}
