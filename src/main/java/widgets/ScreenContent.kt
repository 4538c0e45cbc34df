package widgets

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.currentComposer
import app.content.DictionaryHolder
import app.notes.ScreenConfig
import app.notes.ScreenContentLambda
import functions.ActionFunction
import functions.NoArgAction
import functions.ThreeArgAction

/** The dictionary screen; its recompose lambda is the first commit's ScreenContentLambda (id 0). A plain title until the Bible issue fills it. */
@Composable
@NonRestartableComposable
fun ScreenContent(holder: DictionaryHolder, config: ScreenConfig, onSelect: ThreeArgAction, onChange: ActionFunction, onBack: NoArgAction) {
    currentComposer.startRestartGroup(-1_870_306_113)
    Text("Dictionary")
    currentComposer.endRestartGroup()?.updateScope { c, _ -> ScreenContentLambda(holder, config, onSelect, onChange, onBack, 0).invoke(v0.n_2.wrap(c), 0) }
}
