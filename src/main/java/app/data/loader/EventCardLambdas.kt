package app.data.loader

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** The timetable event editor's Save button content (TimetableEventCard). */
object EventCardLambdas {
    private val button: @Composable RowScope.() -> Unit = { Text("Save") }

    @JvmField
    val buttonContent = D0.i(button)
}
