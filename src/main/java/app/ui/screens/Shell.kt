package app.ui.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp
import app.data.loader.Screen
import app.icons.AppIcons
import app.ui.actions.MultiActionFunction
import app.ui.actions.TimetableCoroutine
import kotlinx.coroutines.CoroutineScope
import com.caldalia.fgckcommunion.MainActivity
import settings.ModulesConfig
import viewmodel.AppScreen
import viewmodel.AppViewModel

/**
 * What every screen is handed: the activity, the view model, and the shell's two panels that any
 * screen may open. [noteEditor] holds the (source, category) pair of a study note being written
 * (DictionaryEntryFunction's pair kinds set it; SaveNoteFunction clears it), [dictionaryEntry] the
 * DictionaryEntry the dictionary is open on.
 */
class Shell(@JvmField val activity: MainActivity, @JvmField val vm: AppViewModel, @JvmField val noteEditor: v0.V_2, @JvmField val dictionaryEntry: v0.V_2)

/** The app's frame: the setup wizard on the first run, then the current screen over the bottom bar. */
@Composable
fun AppShell(activity: MainActivity) {
    val vm = activity.viewModelLazy.value
    val settings by vm.parishSettings.collectAsState()
    if (!settings.onboardingCompleted) {
        SetupWizard(activity, vm)
        return
    }
    // A timetable alarm's notification starts the app with tab=TIMETABLE.
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(activity.intent.getStringExtra("tab"), settings.modules, block = TimetableCoroutine(activity.intent.getStringExtra("tab"), settings.modules, activity, null) as suspend CoroutineScope.() -> Unit)
    val shell = remember { Shell(activity, vm, runtime.ComposeKt.mutableStateOf(null), runtime.ComposeKt.mutableStateOf(null)) }
    val screen by vm.screen.collectAsState()
    val snackbar = remember { SnackbarHostState() }
    val message by vm.message.collectAsState()
    // A message shows for the snackbar's default time, until the user closes it, or until the next one comes.
    LaunchedEffect(message) {
        message?.let {
            snackbar.showSnackbar(it, withDismissAction = true)
            vm.message.value = null
        }
    }
    Scaffold(
        snackbarHost = { SnackbarHost(snackbar) },
        bottomBar = {
            NavigationBar {
                for (item in AppScreen.entries.filter { moduleOn(it, settings.modules) }) {
                    NavigationBarItem(
                        selected = item == screen,
                        onClick = MultiActionFunction(1, activity, item)::a,
                        icon = { Icon(AppIcons.of(item), contentDescription = null) },
                        // Eight labels share 360 dp: each keeps one line, centred over its item and free to pass its edges.
                        label = { Text(item.label, Modifier.wrapContentWidth(unbounded = true), fontSize = 10.sp, letterSpacing = 0.sp, maxLines = 1, softWrap = false) }
                    )
                }
            }
        }
    ) { padding ->
        Box(Modifier.padding(padding).fillMaxSize()) {
            when (screen) {
                AppScreen.HOME -> HomeScreen(shell)
                AppScreen.TIMETABLE -> TimetableScreen(shell)
                AppScreen.CHURCH_CONNECT -> ChurchConnectScreen(shell)
                AppScreen.DOOR_REGISTER -> DoorRegisterScreen(shell)
                AppScreen.SIGN_OFF -> SignOffScreen(shell)
                AppScreen.HYMNAL -> HymnalScreen(shell)
                AppScreen.BIBLE -> BibleTab(shell)
                AppScreen.MORE -> MoreHub(shell)
            }
        }
        shell.noteEditor.value?.let { StudyNoteEditor(shell, it as Pair<*, *>) }
        shell.dictionaryEntry.value?.let { DictionaryPanel(shell, it as app.notes.DictionaryEntry) }
    }
}

/** The More hub: its tiles, or the section picked, with a way back to the tiles. */
@Composable
fun MoreHub(shell: Shell) {
    val section by shell.vm.moreSection.collectAsState()
    if (section == Screen.HUB) {
        HubTiles(shell)
        return
    }
    Column {
        TextButton(onClick = { shell.vm.selectMoreSection(Screen.HUB) }) { Text("‹ More") }
        when (section) {
            Screen.HUB -> Unit
            Screen.TIMETABLE -> TimetableScreen(shell)
            Screen.CHURCH_CONNECT -> ChurchConnectScreen(shell)
            Screen.MODULES_SETUP -> ModulesSetupSection(shell)
            Screen.SERVICE_BOOK -> ServiceBookScreen(shell)
            Screen.LESSONS -> LessonsScreen(shell)
            Screen.HERITAGE -> HeritageScreen(shell)
            Screen.NOTES_SYNC -> NotesSyncScreen(shell)
            Screen.PARISH_ROLL -> ParishRollScreen(shell)
            Screen.REPORTS_SETUP -> RecordsSyncSection(shell)
            Screen.ABOUT -> AboutSection(shell)
        }
    }
}

/** Whether a bottom-bar screen's module is on; HOME and MORE always are. */
fun moduleOn(screen: AppScreen, modules: ModulesConfig): Boolean = when (screen) {
    AppScreen.HOME, AppScreen.MORE -> true
    AppScreen.TIMETABLE -> modules.clergyTimetable
    AppScreen.CHURCH_CONNECT -> modules.churchConnect
    AppScreen.DOOR_REGISTER -> modules.doorRegister
    AppScreen.SIGN_OFF -> modules.clergySignOff
    AppScreen.HYMNAL -> modules.hymnal
    AppScreen.BIBLE -> modules.bible
}

/** Whether a More-hub section's module is on. */
fun moduleOn(section: Screen, modules: ModulesConfig): Boolean = when (section) {
    Screen.HUB, Screen.ABOUT, Screen.MODULES_SETUP -> true
    Screen.TIMETABLE -> modules.clergyTimetable
    Screen.CHURCH_CONNECT -> modules.churchConnect
    Screen.SERVICE_BOOK -> modules.serviceBook
    Screen.LESSONS -> modules.lessons
    Screen.HERITAGE -> modules.heritage
    Screen.NOTES_SYNC -> modules.notesSync
    Screen.PARISH_ROLL -> modules.parishRoll
    Screen.REPORTS_SETUP -> modules.reportsAndSync
}
