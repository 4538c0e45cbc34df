package app.data.loader

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** The contents of a member card's two buttons: the dialog button's label and the sign button's icon. */
object MemberCardButtons {
    private val dialogButton: @Composable RowScope.() -> Unit = { Text("Details") }
    private val signButton: @Composable () -> Unit = { Icon(Icons.Filled.CheckCircle, contentDescription = "Sign") }

    @JvmField
    val dialogButtonContent = D0.i(dialogButton)

    @JvmField
    val signButtonContent = D0.i(signButton)
}
