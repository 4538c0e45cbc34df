package app.data.loader

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Texts HubTileLambdas holds; searchBarHint and pendingBadge are list items (a section's header, an empty list's line). */
object TileTexts {
    @JvmField val titleContent: @Composable () -> Unit = { Text("Parish tools") }
    @JvmField val subtitleContent: @Composable () -> Unit = { Text("Choose a section") }
    @JvmField val searchBarHintContent: @Composable LazyItemScope.() -> Unit = { Text("Search results") }
    @JvmField val signedBadgeContent: @Composable () -> Unit = { Text("Signed") }
    @JvmField val pendingBadgeContent: @Composable LazyItemScope.() -> Unit = { Text("Nothing here yet") }
}
