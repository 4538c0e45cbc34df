package widgets

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.currentComposer
import app.content.ServiceOrder
import app.notes.ScreenContentLambda
import bible.BibleEdition
import functions.ActionFunction

/** An open service order; its recompose lambda is the first commit's ScreenContentLambda (id 2). A plain title until the reading issue fills it. */
@Composable
@NonRestartableComposable
fun ServiceOrderItem(order: ServiceOrder, label: String, onChange: ActionFunction, edition: BibleEdition, onSelect: ActionFunction) {
    currentComposer.startRestartGroup(-1_870_306_115)
    Text(label)
    currentComposer.endRestartGroup()?.updateScope { c, _ -> ScreenContentLambda(order, label, onChange, edition, onSelect, 0).invoke(v0.n_2.wrap(c), 0) }
}
