package app.ui.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.data.loader.Screen
import app.notes.FilterSelectAction
import app.ui.actions.StateResetFunction
import app.ui.actions.ViewModelActionReference
import bible.BibleEdition
import com.caldalia.fgckcommunion.MainActivity
import presets.RolePresetMapper
import settings.RolePreset
import viewmodel.AppViewModel

/** The More hub's tiles with the first commit's FilterSelectAction id of each section; no id sends HERITAGE. */
private val hubTiles = listOf(
    Triple(Screen.TIMETABLE, "Clergy Timetable", 7), Triple(Screen.CHURCH_CONNECT, "Church Connect", 8),
    Triple(Screen.SERVICE_BOOK, "Service Book", 9), Triple(Screen.LESSONS, "Lessons", 10), Triple(Screen.HERITAGE, "Heritage", -1),
    Triple(Screen.NOTES_SYNC, "Notes Sync", 11), Triple(Screen.PARISH_ROLL, "Parish Roll", 12),
    Triple(Screen.MODULES_SETUP, "Modules Setup", 13), Triple(Screen.REPORTS_SETUP, "Reports & Sync", 14), Triple(Screen.ABOUT, "About", 15)
)

@Composable
fun HubTiles(shell: Shell) {
    val settings by shell.vm.parishSettings.collectAsState()
    val select = ViewModelActionReference(shell.vm, 11)
    Column {
        for ((section, label, id) in hubTiles.filter { moduleOn(it.first, settings.modules) }) {
            Button(onClick = { if (id < 0) select.invoke(section) else FilterSelectAction(select, id).invoke() }) { Text(label) }
        }
        if (settings.modules.dictionary) {
            Button(onClick = StateResetFunction(9, shell.dictionaryEntry)::a) { Text("Dictionary") }
        }
    }
}

/** The home screen: a plain title until the shell issue fills it. */
@Composable
fun HomeScreen(shell: Shell) {
    Text("Home")
}

@Composable
fun ModulesSetupSection(shell: Shell) {
    Text("Modules Setup")
}

@Composable
fun RecordsSyncSection(shell: Shell) {
    Text("Reports & Sync")
}

@Composable
fun AboutSection(shell: Shell) {
    Text("About")
}

/** The first-run setup: a plain finish until the shell issue fills it. */
@Composable
fun SetupWizard(activity: MainActivity, vm: AppViewModel) {
    Button(onClick = {
        vm.repository.completeSetup(RolePreset.FULL_SUITE, RolePresetMapper.toModules(RolePreset.FULL_SUITE), "", BibleEdition.KJV)
    }) { Text("Finish") }
}
