/*
 * Draws the screens that the shell and the More hub show: the first-run setup wizard, the home
 * screen, the hub's tiles, module setup with the minister PIN, records sync and the about page.
 * Each reads the view model's flows through collectAsState, so it redraws whenever parish
 * settings, events, members or registrations change. Form input lives in remembered states made by
 * state() and is passed, together with the view model, into action objects that the buttons and
 * chips call. The home screen and the tiles open a More section through the view model, and
 * MoreHub then draws that section.
 */
package app.ui.screens

import android.graphics.BitmapFactory
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import app.data.loader.AnimatedContentSection
import app.data.loader.HubTileLambdas
import app.data.loader.HubTileSpec
import app.data.loader.PinSubmitAction
import app.data.loader.Screen
import app.data.loader.ResetFilterAction
import app.data.loader.SyncStatus
import app.icons.AppIcons
import app.notes.AnimatedPanelContent
import app.notes.FilterSelectAction
import app.notes.NoteAction
import app.ui.actions.MultiActionFunction
import app.ui.actions.StateResetFunction
import app.ui.actions.ViewModelActionReference
import app.ui.theme.AppColors
import bible.BibleEdition
import com.caldalia.fgckcommunion.MainActivity
import com.caldalia.fgckcommunion.R
import com.caldalia.fgckcommunion.data.sync.PceaSyncWorker
import presets.RolePresetMapper
import settings.ModulesConfig
import settings.RolePreset
import settings.SyncMode
import ui.contentSection
import ui.modulesStep
import ui.presetStep
import viewmodel.AppScreen
import viewmodel.AppViewModel

/**
 * The value is untyped, so callers cast it, as the text fields do with "as String", or compare it
 * with true.
 */
private fun state(value: Any?) = runtime.ComposeKt.mutableStateOf(value)

/** The first run: title, role preset and modules steps; Finish saves them and setup is done. */
@Composable
fun SetupWizard(activity: MainActivity, vm: AppViewModel) {
    // The wizard has three steps, 0 to 2: the heading shows step + 1, and the button reads Finish
    // on the last step.
    val step = remember { mutableIntStateOf(0) }
    val name = remember { state("") }
    val edition = remember { state(BibleEdition.KJV) }
    val preset = remember { state(RolePreset.FULL_SUITE) }
    // The modules start as the full-suite preset's mapping, so they agree with the preset chosen
    // above them.
    val modules = remember { state(RolePresetMapper.toModules(RolePreset.FULL_SUITE)) }
    val customise = remember { state(false) }
    // The logo is decoded from the drawable once and kept across recompositions.
    val logo = remember { O0.e_2(BitmapFactory.decodeResource(activity.resources, R.drawable.app_logo)) }
    // The action is built once over the same states the steps edit, so it reads their current
    // values when it is called. It passes them to completeSetup in the order role, modules, parish
    // name, edition.
    val next = remember {
        NoteAction(
            { role: RolePreset, chosen: ModulesConfig, parishName: String, english: BibleEdition -> vm.repository.completeSetup(role, chosen, parishName, english) },
            step, preset, modules, name, edition, 6
        )
    }
    Column(Modifier.padding(16.dp).verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        Text("Setup ${step.intValue + 1} of 3", fontWeight = FontWeight.Bold)
        // Keyed on the step number, so each change of step animates to the content for the new
        // step.
        AnimatedContent(
            step.intValue,
            content = remember { D0.i(-1_532_330_000, AnimatedContentSection(logo, name, edition, preset, modules, customise), true) }
                .composable<@Composable AnimatedContentScope.(Int) -> Unit>()
        )
        Button(next::invoke) { Text(if (step.intValue < 2) "Next" else "Finish") }
    }
}

/** The home screen through SectionViews.contentSection, with the pending prompt over it. */
@Composable
fun HomeScreen(shell: Shell) {
    val vm = shell.vm
    val settings by vm.parishSettings.collectAsState()
    val events by vm.timetableEvents.collectAsState()
    val members by vm.members.collectAsState()
    val registrations by vm.registrations.collectAsState()
    val prompt by vm.pendingPrompt.collectAsState()
    val promptShown = remember { state(true) }
    // Builds an action that sets the More section before navigating to MORE, so MoreHub reads that
    // section when it appears.
    val section = { s: Screen -> u4.a_2 { vm.selectMoreSection(s); vm.navigateTo(AppScreen.MORE) } }
    Column(Modifier.padding(16.dp).verticalScroll(rememberScrollState())) {
        // The prompt shows only while one is pending and it has not been dismissed on this screen.
        AnimatedVisibility(prompt != null && promptShown.value == true) {
            val dismiss = MultiActionFunction(0, shell.activity, promptShown)
            // Opening the prompt goes to Modules Setup, where the minister PIN form is, and then
            // dismisses the prompt.
            val open = functions.NoArgAction { section(Screen.MODULES_SETUP).a(); dismiss.a() }
            remember(prompt) {
                D0.i(-1_032_000_001, AnimatedPanelContent(dismiss, true, open, dismiss, true, "Minister PIN", prompt.orEmpty()), true)
            }.composable<@Composable AnimatedVisibilityScope.() -> Unit>()()
        }
        // The upcoming count keeps events that are not completed and start now or later. For
        // example, from one completed event, one yesterday and one tomorrow, the count is 1. The
        // outbox count is read from the database on each recomposition.
        contentSection(
            settings.parishName, settings.modules, events.count { !it.completed && it.startTimeMs >= System.currentTimeMillis() },
            members.size, registrations.size, vm.database.outboxDao().pending().size,
            { s: Any? -> vm.navigateTo(s as AppScreen) }, section(Screen.LESSONS), section(Screen.SERVICE_BOOK),
            section(Screen.NOTES_SYNC), section(Screen.PARISH_ROLL), section(Screen.REPORTS_SETUP)
        )
    }
}

/** The More hub's tiles with FilterSelectAction id of each section; no id sends HERITAGE. */
private val hubTiles = listOf(
    Triple(Screen.TIMETABLE, "Clergy Timetable", 7), Triple(Screen.CHURCH_CONNECT, "Church Connect", 8),
    Triple(Screen.SERVICE_BOOK, "Service Book", 9), Triple(Screen.LESSONS, "Lessons", 10), Triple(Screen.HERITAGE, "Heritage", -1),
    Triple(Screen.NOTES_SYNC, "Notes Sync", 11), Triple(Screen.PARISH_ROLL, "Parish Roll", 12),
    Triple(Screen.MODULES_SETUP, "Modules Setup", 13), Triple(Screen.REPORTS_SETUP, "Reports & Sync", 14), Triple(Screen.ABOUT, "About", 15)
)

/**
 * Lays out the More hub's tiles two to a row, each tile taking an equal share of its row's width.
 */
@Composable
fun HubTiles(shell: Shell) {
    val settings by shell.vm.parishSettings.collectAsState()
    val select = ViewModelActionReference(shell.vm, 11)
    // Tiles for modules that are off are dropped, while Modules Setup and About always stay.
    // Heritage, with id -1, calls select directly with its section. The Dictionary tile is added
    // last, and only when that module is on.
    val tiles = hubTiles.filter { moduleOn(it.first, settings.modules) }.map { (section, label, id) ->
        HubTileSpec(label, "", U0.e_2(AppIcons.of(section)), AppColors.accent, if (id < 0) u4.a_2 { select.invoke(section) } else FilterSelectAction(select, id))
    } + listOfNotNull(
        if (settings.modules.dictionary) HubTileSpec("Dictionary", "", U0.e_2(AppIcons.catalog(8)), AppColors.primary, StateResetFunction(9, shell.dictionaryEntry)) else null
    )
    Column(Modifier.padding(16.dp).verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // With an odd number of tiles, the last row holds a single tile.
        for (row in tiles.chunked(2)) {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                for (tile in row) IconTile(tile.icon, tile.title, tile.accent, tile.onClick, H0.r_2(Modifier.weight(1f)))
            }
        }
    }
}

/** Modules and presets (ViewModelActionReference 18 and 19), and the minister PIN. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ModulesSetupSection(shell: Shell) {
    val settings by shell.vm.parishSettings.collectAsState()
    val updateModules = ViewModelActionReference(shell.vm, 18)
    val applyPreset = ViewModelActionReference(shell.vm, 19)
    // Here customising starts on, unlike in the wizard, so the module list opens for editing.
    val customise = remember { state(true) }
    Column(Modifier.padding(16.dp).verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text("Role presets", fontWeight = FontWeight.Bold)
        FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // zip pairs the presets with ids 19, 20 and 21 in declaration order, and a preset past
            // the third gets no chip.
            for ((preset, id) in RolePreset.entries.zip(19..21)) {
                FilterChip(settings.userRole == preset, FilterSelectAction(applyPreset, id)::invoke, { Text(preset.label) })
            }
            // This chip is never drawn as selected.
            FilterChip(false, FilterSelectAction(updateModules, 18)::invoke, { Text("Reader only") })
        }
        // Shows the saved role and modules; changes go through updateModules.
        modulesStep(settings.userRole, settings.modules, customise.value == true, ResetFilterAction(27, customise), updateModules)
        MinisterPin(shell)
    }
}

/** The PIN dialog (PinSubmitAction 0) opens the change form (PinSubmitAction 1 with ViewModelActionReference 29). */
@Composable
private fun MinisterPin(shell: Shell) {
    val repository = shell.vm.repository
    val entry = remember { state("") }
    val dialogOpen = remember { state(false) }
    // Held only while this section stays composed, so leaving it locks the PIN form again.
    val unlocked = remember { state(false) }
    val newPin = remember { state("") }
    val pinMessage = remember { state("") }
    Text("Minister PIN", fontWeight = FontWeight.Bold)
    // Until the PIN is verified, only the Enter PIN button shows; after that, the new-PIN field
    // and Change PIN take its place.
    if (unlocked.value != true) {
        Button(StateResetFunction(5, dialogOpen)::a) { Text("Enter PIN") }
    } else {
        OutlinedTextField(newPin.value as String, { newPin.value = it }, label = { Text("New PIN") })
        Button(PinSubmitAction(ViewModelActionReference(repository), newPin, pinMessage, 1)::a) { Text("Change PIN") }
        (pinMessage.value as? String)?.takeIf { it.isNotEmpty() }?.let { Text(it) }
    }
    if (dialogOpen.value == true) {
        // verifyPin's result decides whether the form unlocks. The entry is cleared either way, so
        // the dialog opens empty the next time.
        val verify = u4.c_2 { pin ->
            val ok = repository.verifyPin(pin as String)
            unlocked.value = ok
            entry.value = ""
            shell.vm.showMessage(if (ok) "PIN accepted" else "Wrong PIN")
        }
        AlertDialog(
            onDismissRequest = StateResetFunction(0, dialogOpen)::a,
            title = HubTileLambdas.pinDialogTitle.composable(),
            text = { OutlinedTextField(entry.value as String, { entry.value = it }, label = { Text("PIN") }, visualTransformation = PasswordVisualTransformation()) },
            confirmButton = { TextButton(PinSubmitAction(verify, entry, dialogOpen, 0)::a) { Text("OK") } }
        )
    }
}

/** Records sync: the mode (MultiActionFunction 18), its settings (NoteAction 5), the outbox by status (MultiActionFunction 3) and Sync Now. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun RecordsSyncSection(shell: Shell) {
    val vm = shell.vm
    val settings by vm.parishSettings.collectAsState()
    // The mode and the four fields start from the settings as they stand at first composition, and
    // later changes to the settings do not reset them.
    val mode = remember { state(settings.syncMode) }
    // The order here must match the labels below and the arguments to saveSyncSettings: URL,
    // token, project ID, then API key.
    val fields = listOf(settings.syncEndpointUrl, settings.syncApiToken, settings.firestoreProjectId, settings.firestoreApiKey)
        .map { remember { state(it) } }
    // The outbox view opens on pending rows.
    val status = remember { state(SyncStatus.PENDING) }
    val outbox = vm.database.outboxDao()
    Column(Modifier.padding(16.dp).verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text("Records sync", fontWeight = FontWeight.Bold)
        FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            for (option in SyncMode.entries) FilterChip(mode.value == option, MultiActionFunction(18, option, mode)::a, { Text(option.name) })
        }
        for ((field, label) in fields.zip(listOf("Endpoint URL", "API token", "Firebase project ID", "Firebase API key"))) {
            OutlinedTextField(field.value as String, { field.value = it }, label = { Text(label) }, modifier = Modifier.fillMaxWidth())
        }
        // Save stores whatever the mode and fields hold at the moment of the click.
        Button(NoteAction(vm.repository::saveSyncSettings, mode, fields[0], fields[1], fields[2], fields[3])::invoke) { Text("Save") }
        // Sync Now only queues the worker; the message confirms the queueing, not the result of
        // the sync.
        Button({ PceaSyncWorker.enqueue(shell.activity); vm.showMessage("Sync queued") }) { Text("Sync Now") }
        // A blank status reads as "never".
        Text("Last sync: " + settings.lastSyncStatus.ifBlank { "never" })
        FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            for (option in SyncStatus.entries) FilterChip(status.value == option, MultiActionFunction(3, option, status)::a, { Text(option.name) })
        }
        // Pending rows are split by lastError: those with an error show under FAILED, and those
        // without one show under PENDING. SYNCED reads a separate query.
        val rows = when (status.value) {
            SyncStatus.SYNCED -> outbox.synced()
            SyncStatus.FAILED -> outbox.pending().filter { it.lastError != null }
            else -> outbox.pending().filter { it.lastError == null }
        }
        // For example, a row of type "member" with record 42 and error "timeout" reads "member 42:
        // timeout".
        for (row in rows) Text("${row.type} ${row.recordId}" + (row.lastError?.let { ": $it" } ?: ""))
    }
}

/**
 * Shows the app's name and the version name read from the package manager.
 */
@Composable
fun AboutSection(shell: Shell) {
    val info = shell.activity.packageManager.getPackageInfo(shell.activity.packageName, 0)
    Column(Modifier.padding(16.dp)) {
        Text(shell.activity.getString(R.string.app_name), fontWeight = FontWeight.Bold)
        Text("Version " + info.versionName)
    }
}
