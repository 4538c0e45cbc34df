/*
 * Compose row for one timetable event: a weighted column with the title and subtitle takes the
 * click, and a text button on the right hands the event itself to onChange. The event's completed
 * flag picks both the strike-through on the title and the button label, so the row changes only
 * when the caller passes an event with that flag changed.
 */
package widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.notes.ScreenContentLambda
import app.ui.theme.AppColors
import com.caldalia.fgckcommunion.data.local.TimetableEvent
import functions.ActionFunction
import functions.NoArgAction

/**
 * One timetable event row; its recompose lambda is ScreenContentLambda (id 1).
 * A click on the title and subtitle runs onClick; Done (Undo once done, the title struck through)
 * hands the event to onChange.
 */
@Composable
@NonRestartableComposable
fun TimetableItem(event: TimetableEvent, title: String, subtitle: String, onClick: NoArgAction, onChange: ActionFunction) {
    currentComposer.startRestartGroup(-1_870_306_114)
    Row(Modifier.fillMaxWidth().padding(vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
        // weight(1f) gives the text column the space the button leaves, keeping the button at the
        // row's end.
        Column(Modifier.weight(1f).clickable(onClick = onClick::invoke)) {
            Text(
                title, color = Color(AppColors.primary.toULong()), fontWeight = FontWeight.Bold,
                textDecoration = if (event.completed) TextDecoration.LineThrough else null
            )
            Text(subtitle)
        }
        // The row does not flip completed itself; it passes the event unchanged.
        TextButton({ onChange.invoke(event) }) { Text(if (event.completed) "Undo" else "Done") }
    }
    // The update scope recreates the row through ScreenContentLambda with the same five arguments,
    // so a restart redraws it from them.
    currentComposer.endRestartGroup()?.updateScope { c, _ -> ScreenContentLambda(event, title, subtitle, onClick, onChange, 0).invoke(v0.n_2.wrap(c), 0) }
}
