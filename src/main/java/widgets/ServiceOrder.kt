package widgets

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import app.content.Language
import app.content.ServiceOrder
import app.content.ServiceSection
import app.notes.ScreenContentLambda
import app.ui.screens.Passage
import bible.BibleEdition
import functions.ActionFunction

/**
 * An open service order in the language whose code is [label]: its passage and its items, each
 * with a note button that hands "title — heading" to [onSelect]. [onChange] is the open order's
 * setter, called with null to go back to the orders. Its recompose lambda is ScreenContentLambda
 * (id 2).
 */
@Composable
@NonRestartableComposable
fun ServiceOrderItem(order: ServiceOrder, label: String, onChange: ActionFunction, edition: BibleEdition, onSelect: ActionFunction) {
    currentComposer.startRestartGroup(-1_870_306_115)
    val language = Language.entries.first { it.code == label }
    val title = order.localizedTitle(language)
    Column(Modifier.verticalScroll(rememberScrollState())) {
        TextButton(onClick = { onChange.invoke(null) }) { Text("‹ Service Book") }
        Text(title, fontWeight = FontWeight.Bold)
        Text(order.scriptureRef, fontWeight = FontWeight.SemiBold)
        Passage(language, order.bookIdx, order.chapter, order.startVerse, order.endVerse, edition)
        for (section in order.sections) {
            section as ServiceSection
            val heading = section.localizedHeading(language)
            Text(heading, fontWeight = FontWeight.SemiBold)
            Text(section.localizedBody(language))
            TextButton(onClick = { onSelect.invoke("$title — $heading") }) { Text("Note") }
        }
    }
    currentComposer.endRestartGroup()?.updateScope { c, _ -> ScreenContentLambda(order, label, onChange, edition, onSelect, 0).invoke(v0.n_2.wrap(c), 0) }
}
