/*
 * Builds a prompt panel's content and exposes it as a plain function of a Composer and changed
 * flags, so code holding only a Composer can call it. The constructor's values are captured once
 * by the content lambda, so new values need a new instance. When visible is false, nothing is
 * emitted.
 */
package app.notes

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import functions.NoArgAction

/** The pending prompt's panel inside AnimatedPanelContent's surface: its message, and confirm, later and close. */
class AnimatedPanelBody(
    onDismiss: NoArgAction, visible: Boolean, onConfirm: NoArgAction, onCancel: NoArgAction, showIcon: Boolean, subtitle: String, message: String
) : (Composer, Int) -> Unit {
    private val content: @Composable () -> Unit = {
        if (visible) {
            Row(Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
                // The accent colour is stored packed in a Long; reading it as a ULong gives the
                // Color constructor the same bits.
                if (showIcon) Icon(Icons.Filled.Info, contentDescription = null, tint = androidx.compose.ui.graphics.Color(app.ui.theme.AppColors.accent.toULong()))
                Column(Modifier.weight(1f).padding(horizontal = 8.dp)) {
                    Text(subtitle, fontWeight = FontWeight.SemiBold)
                    Text(message)
                    Row {
                        TextButton({ onConfirm.invoke() }) { Text("Open") }
                        TextButton({ onCancel.invoke() }) { Text("Later") }
                    }
                }
                TextButton({ onDismiss.invoke() }) { Text("Close") }
            }
        }
    }

    /**
     * The caller's changed flags pass straight through, so the content skips or redraws as the
     * caller decides.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) = (content as (Composer, Int) -> Unit)(composer, changed)
}
