package widgets

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.currentComposer
import app.notes.ScreenContentLambda
import com.caldalia.fgckcommunion.data.local.TimetableEvent
import functions.ActionFunction
import functions.NoArgAction

/** One timetable event row; its recompose lambda is the first commit's ScreenContentLambda (id 1). A plain title until the timetable issue fills it. */
@Composable
@NonRestartableComposable
fun TimetableItem(event: TimetableEvent, title: String, subtitle: String, onClick: NoArgAction, onChange: ActionFunction) {
    currentComposer.startRestartGroup(-1_870_306_114)
    Text(title)
    currentComposer.endRestartGroup()?.updateScope { c, _ -> ScreenContentLambda(event, title, subtitle, onClick, onChange, 0).invoke(v0.n_2.wrap(c), 0) }
}
