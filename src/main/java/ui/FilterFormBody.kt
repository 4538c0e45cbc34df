/*
 * Draws a parish search form: a title, a button that shows or hides a country picker, a search
 * field, confirm and clear buttons, and the parishes found. Typed text is kept in this composable
 * and passed out through onChange. Taps are passed out through the callbacks, so the caller owns
 * the picker's open state and the results list.
 */
package ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.notes.EventActionCallback
import app.parish.CountryOption
import app.parish.RemoteParishSummary
import app.ui.theme.AppColors
import functions.ActionFunction
import functions.NoArgAction
import functions.SuspendTask

/** FilterForm's body (see FilterFormKt): the options are countries and the values the parishes found. */
@Composable
fun FilterFormBody(
    title: String, enabled: Boolean, hint: String, options: List<*>, values: List<*>, onConfirm: NoArgAction, onCancel: NoArgAction,
    onReset: NoArgAction, onChange: ActionFunction, onSelect: ActionFunction, content: SuspendTask,
) {
    // The field's value is held here, not passed in, and remember keeps it across recompositions;
    // the caller only hears about edits through onChange.
    var text by remember { mutableStateOf("") }
    Column {
        Text(title, color = Color(AppColors.primary.toULong()), fontWeight = FontWeight.Bold)
        // The label follows enabled, but a tap always calls onCancel, so the caller must flip
        // enabled for the picker to open or close.
        TextButton(onCancel::invoke) { Text(if (enabled) "Hide countries" else "Country") }
        if (enabled) CountryRows(options, onSelect)
        OutlinedTextField(text, { text = it; onChange.invoke(it) }, label = { Text(hint) })
        Row {
            Button(onConfirm::invoke) { D0.o_2.d(-1_372_961_005, content, v0.n_2.wrap(currentComposer)).composable<@Composable () -> Unit>()() }
            // The local text is cleared before onReset runs, because the caller has no way to
            // empty this field itself.
            TextButton({ text = ""; onReset.invoke() }) { Text("Clear") }
        }
        // Every entry must be a RemoteParishSummary, or the cast throws ClassCastException during
        // composition. The parishes are laid out in a plain Column, so all of them are composed at
        // once.
        for (parish in values.map { it as RemoteParishSummary }) {
            Text(parish.parishName, fontWeight = FontWeight.Bold)
            Text("${parish.unitName} · ${parish.city} · ${parish.countryName} · Code ${parish.parishCode}")
        }
    }
}

/** The catalogue's picker rows: each country's flag and name, a tap handing its code to onSelect. */
@Composable
fun CountryRows(options: List<*>, onSelect: ActionFunction) {
    // The 240 dp cap keeps a long country list scrolling inside its own box instead of stretching
    // the form.
    LazyColumn(Modifier.heightIn(max = 240.dp)) {
        // As with values, every option must be a CountryOption, or the cast fails.
        items(options.map { it as CountryOption }) { option ->
            TextButton(EventActionCallback(0, onSelect, option)::invoke) { Text(option.flagEmoji() + " " + option.name) }
        }
    }
}
