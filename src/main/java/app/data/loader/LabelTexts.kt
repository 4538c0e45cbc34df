package app.data.loader

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Labels HubTileLambdas holds. */
object LabelTexts {
    @JvmField val filterChipLabelContent: @Composable () -> Unit = { Text("All") }
    @JvmField val filterSheetHeaderContent: @Composable () -> Unit = { Text("Filter") }
    @JvmField val pinPadKeyContent: @Composable () -> Unit = { Text("OK") }
    @JvmField val pinDialogTitleContent: @Composable () -> Unit = { Text("Minister PIN") }
    @JvmField val consentLabelContent: @Composable () -> Unit = { Text("I agree") }
    @JvmField val emptyStateTextContent: @Composable () -> Unit = { Text("Nothing here yet") }
}
