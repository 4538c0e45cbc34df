@file:JvmName("SetupSteps")

package ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.foundation.selection.toggleable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.data.loader.InterestItem
import app.icons.AppIcons
import app.notes.FilterSelectAction
import bible.BibleEdition
import functions.ActionFunction
import settings.ModulesConfig
import settings.PinSettingsRepository
import settings.RolePreset

/** The modules in ModulesConfig's field order, as the setup and the modules settings list them. */
val moduleNames = listOf(
    "Clergy Timetable", "Church Connect", "Door Register", "Communion Sign-off", "Parish Roll", "Reports & Sync",
    "Bible", "Hymnal", "Service Book", "Lessons", "Heritage", "Notes Sync", "Dictionary"
)

private val moduleIcons = listOf(12, 14, 4, 7, 10, 11, 16, 17, 2, 3, 5, 8, 6)

/** Step 0: the app's logo, the parish or user name, and the English edition. */
@Composable
fun titleStep(logo: O0.e_2, name: String, setName: u4.c_2, edition: BibleEdition, setEdition: u4.c_2) {
    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Image(logo.real, contentDescription = "Logo", modifier = Modifier.size(72.dp))
        OutlinedTextField(name, { setName.n(it) }, label = { Text("Parish or your name") }, modifier = Modifier.fillMaxWidth())
        Text("English Bible edition")
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // FilterSelectAction sends KJV (6) or the standard edition (22) to the listener.
            val listener = ActionFunction { setEdition.n(it) }
            FilterChip(edition == BibleEdition.KJV, FilterSelectAction(listener, 6)::invoke, { Text("King James (KJV)") })
            FilterChip(edition == BibleEdition.STANDARD, FilterSelectAction(listener, 22)::invoke, { Text("Standard English") })
        }
    }
}

/** Step 1: the role preset; FilterSelectAction 19 to 21 send MEMBER, CLERGY and FULL_SUITE. */
@Composable
fun presetStep(preset: RolePreset, onPreset: u4.c_2) {
    val listener = ActionFunction { onPreset.n(it) }
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text("Choose your role")
        for ((option, id) in RolePreset.entries.zip(19..21)) {
            FilterChip(option == preset, FilterSelectAction(listener, id)::invoke, { Text(option.label) })
        }
    }
}

/** Step 2: one row a module, switched on and off once "Customise" is on. */
@Composable
fun modulesStep(preset: RolePreset, modules: ModulesConfig, customise: Boolean, toggleCustomise: u4.a_2, setModules: u4.c_2) {
    val bits = PinSettingsRepository.bitsOf(modules)
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text("${preset.label}: ${modules.enabledCount()} modules")
        SwitchRow("Customise", null, customise, true) { toggleCustomise.a() }
        for ((i, title) in moduleNames.withIndex()) {
            val item = InterestItem(
                title, "", U0.e_2(AppIcons.catalog(moduleIcons[i])), app.ui.theme.AppColors.accent, bits and (1 shl i) != 0,
                { setModules.n(PinSettingsRepository.modulesOf(bits xor (1 shl i))) }
            )
            SwitchRow(item.title, item, item.selected, customise) { item.onToggle.a() }
        }
    }
}

/** A row that switches as a whole: the title, the module's icon if any, and the switch. */
@Composable
private fun SwitchRow(title: String, item: InterestItem?, on: Boolean, enabled: Boolean, onToggle: () -> Unit) {
    Row(
        Modifier.fillMaxWidth().toggleable(on, enabled = enabled, role = Role.Switch) { onToggle() },
        verticalAlignment = Alignment.CenterVertically
    ) {
        item?.let { Icon(it.icon.real, contentDescription = null, tint = Color(it.accent.toULong())) }
        Text(title, Modifier.weight(1f).padding(horizontal = 8.dp))
        Switch(on, null, enabled = enabled)
    }
}
