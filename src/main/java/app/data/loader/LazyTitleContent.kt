package app.data.loader

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import runtime.MutableStateHolder

/** The requests list's item when it is empty (LazyColumnListContent, kind 3): what is missing, by the workspace mode in the state. */
class LazyTitleContent(@JvmField val kind: Int, @JvmField val state: MutableStateHolder) : u4.f_2 {
    private val title: @Composable () -> Unit = {
        Text(if (state.value == WorkspaceMode.CLERGY_DESK) "No requests in the inbox" else "You have sent no requests", Modifier.padding(8.dp))
    }

    @Suppress("UNCHECKED_CAST")
    override fun j(scope: Any?, composer: Any?, changed: Any?): Any? = (title as (Composer, Int) -> Unit)(composer as Composer, 0)
}
