/*
 * Drives MainActivity under Robolectric through ScreenReader, which clicks and types by semantics
 * label, and checks each result both on screen and in the view model's flows or in
 * PinSettingsRepository. Most tests write a finished setup first with startSetUp, so the activity
 * opens past the setup wizard. The first test walks the wizard instead, then starts a second
 * activity to show that the stored result skips it. The sync test installs a synchronous test
 * WorkManager and StandInTls before the activity starts, so the run it schedules reaches
 * RecordsBackendStandIn over HTTPS.
 */
package app.ui.screens

import android.content.Intent
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import app.data.loader.Screen
import bible.BibleEdition
import com.caldalia.fgckcommunion.MainActivity
import com.caldalia.fgckcommunion.PceaApplication
import com.caldalia.fgckcommunion.ScreenReader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import presets.RolePresetMapper
import settings.PinSettingsRepository
import settings.RolePreset
import settings.SyncMode
import standin.RecordsBackendStandIn
import standin.StandInTls
import viewmodel.AppScreen

/** The app's frame from MainActivity's start: setup, bottom bar, More hub and its settings sections. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class ShellTest {
    /**
     * Every PinSettingsRepository built on this application reads the same stored settings. That
     * is how a test seeds state before start() and checks it afterwards.
     */
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Each call builds a new MainActivity and takes it through setup()'s lifecycle to resumed and
     * visible. It can take a launch intent, which the alarm test uses.
     */
    private fun start(intent: Intent? = null) = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()

    private fun startSetUp(): Pair<MainActivity, ScreenReader> {
        // Must run before start(), because the activity reads these settings as it opens. The
        // full-suite modules give the tests every tab and tile they click.
        PinSettingsRepository(app).completeSetup(RolePreset.FULL_SUITE, RolePresetMapper.toModules(RolePreset.FULL_SUITE), "St Andrew", BibleEdition.KJV)
        return start().let { it to ScreenReader(it) }
    }

    /**
     * Each section is reached from the More tab, so this clicks More and then the tile; click
     * takes the first clickable node carrying the label.
     */
    private fun ScreenReader.openSection(tile: String) {
        click("More")
        click(tile)
    }

    @Test
    fun firstRunSetsUpTheAppAndTheNextStartSkipsIt() {
        // Nothing is stored yet, so the activity opens on the wizard's first step.
        val screen = ScreenReader(start())
        // Checks that Robolectric built the app's own application class rather than a plain
        // Application.
        assertEquals(PceaApplication::class.java, app.javaClass)
        assertTrue("Setup 1 of 3" in screen.texts())
        screen.type("Parish or your name", "St Andrew's")
        screen.click("Standard English")
        screen.click("King James (KJV)")
        screen.click("Next")
        screen.click("Clergy")
        screen.click("Next")
        // Customise opens the module list of the Clergy preset, and clicking Hymnal switches that
        // module, which the check below expects to end off.
        screen.click("Customise")
        screen.click("Hymnal")
        screen.click("Finish")
        assertTrue("St Andrew's" in screen.texts())

        // Reads what the wizard saved straight from storage, not through the view model.
        val settings = PinSettingsRepository(app).settings.value
        assertEquals(RolePreset.CLERGY, settings.userRole)
        assertEquals(BibleEdition.KJV, settings.englishBibleEdition)
        assertFalse(settings.modules.hymnal)
        // The Clergy preset brings the clergy timetable but not the door register.
        assertTrue(settings.modules.clergyTimetable && !settings.modules.doorRegister)
        // A second activity over the same stored settings shows the parish, skips the wizard and,
        // with Hymnal off, has no Hymnal tab.
        val again = ScreenReader(start()).texts()
        assertTrue("St Andrew's" in again && "Setup 1 of 3" !in again && "Hymnal" !in again)
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun bottomBarAndHubTilesOpenTheirScreensAndASwitchedOffModuleLeavesBoth() {
        val (activity, screen) = startSetUp()
        val vm = activity.viewModelLazy.value
        // Writes target/screens/home-360dp.png. The NATIVE graphics mode above is what lets the
        // canvas draw real pixels under Robolectric.
        screen.save("home-360dp")
        // Every AppScreen label must fit on one line at 360dp. distinct() folds the line counts of
        // all nodes showing the label, so one two-line node gives [1, 2] and fails. A label shown
        // nowhere gives [] and fails too.
        for (item in AppScreen.entries) assertEquals(item.label, listOf(1), screen.lineCounts(item.label).distinct())
        // Each bottom-bar label, clicked in turn, must set the view model's screen. The loop ends
        // back on Home.
        for ((label, target) in listOf("Timetable" to AppScreen.TIMETABLE, "Connect" to AppScreen.CHURCH_CONNECT,
            "Register" to AppScreen.DOOR_REGISTER, "Sign-off" to AppScreen.SIGN_OFF, "Hymnal" to AppScreen.HYMNAL, "Bible" to AppScreen.BIBLE,
            "Home" to AppScreen.HOME)) {
            screen.click(label)
            assertEquals(target, vm.screen.value)
        }
        // Each More-hub tile must set moreSection to its Screen; "‹ More" goes back to the hub
        // before the next tile is opened.
        for ((tile, section) in listOf("Clergy Timetable" to Screen.TIMETABLE, "Church Connect" to Screen.CHURCH_CONNECT,
            "Service Book" to Screen.SERVICE_BOOK, "Lessons" to Screen.LESSONS, "Heritage" to Screen.HERITAGE, "Notes Sync" to Screen.NOTES_SYNC,
            "Parish Roll" to Screen.PARISH_ROLL, "Reports & Sync" to Screen.REPORTS_SETUP, "About" to Screen.ABOUT, "Modules Setup" to Screen.MODULES_SETUP)) {
            screen.openSection(tile)
            assertEquals(section, vm.moreSection.value)
            screen.click("‹ More")
        }
        screen.openSection("About")
        assertTrue("Version 1.0" in screen.texts())

        screen.click("‹ More")
        // Full suite left the clergy timetable on, so one click in Modules Setup switches it off
        // straight away in parishSettings.
        screen.openSection("Modules Setup")
        screen.click("Clergy Timetable")
        assertFalse(vm.parishSettings.value.modules.clergyTimetable)
        screen.click("‹ More")
        // The switched-off module must leave both its hub tile and its bottom-bar tab.
        assertFalse("Clergy Timetable" in screen.texts() || "Timetable" in screen.texts())
    }

    @Test
    fun defaultPinPromptClosesAndPresetAppliesWithItsMessage() {
        val (activity, screen) = startSetUp()
        // A fresh setup still has the default minister PIN, and the prompt about it shows at
        // start.
        assertTrue("Minister PIN" in screen.texts())
        screen.click("Close")
        assertFalse("Minister PIN" in screen.texts())
        // Closing the prompt also clears the view model's pendingPrompt, not only the dialog.
        assertEquals(null, activity.viewModelLazy.value.pendingPrompt.value)
        screen.openSection("Modules Setup")
        screen.click("Member")
        assertTrue("Applied Member preset" in screen.texts())
        // Waits up to 150 × 50 ms, or 7.5 s, for the message to go. Each pass calls texts(), which
        // settles the main looper, so a delayed clear gets to run.
        repeat(150) { if ("Applied Member preset" in screen.texts()) Thread.sleep(50) }
        assertFalse("Applied Member preset" in screen.texts())
        // The Member preset switches clergy sign-off off.
        assertFalse(activity.viewModelLazy.value.parishSettings.value.modules.clergySignOff)
    }

    @Test
    fun ministerPinChangeTakesFourToEightDigitsAndThePinDialogThenTakesTheNewOne() {
        val (_, screen) = startSetUp()
        screen.openSection("Modules Setup")
        // Opens the PIN dialog and types the PIN. The field must show one bullet per digit, so
        // "9999" reads as four bullets. Returns the texts shown after OK.
        fun enterPin(pin: String): List<String> {
            screen.click("Enter PIN")
            screen.type("PIN", pin)
            assertEquals("•".repeat(pin.length), screen.field("PIN"))
            screen.click("OK")
            return screen.texts()
        }
        assertTrue("Wrong PIN" in enterPin("9999"))
        assertTrue("PIN accepted" in enterPin(PinSettingsRepository.DEFAULT_MINISTER_PIN))
        // "12a4" has a letter, so the change is refused and the stored PIN stays the default.
        screen.type("New PIN", "12a4")
        screen.click("Change PIN")
        assertTrue("Enter 4 to 8 digits" in screen.texts())
        assertTrue(PinSettingsRepository(app).verifyPin(PinSettingsRepository.DEFAULT_MINISTER_PIN))
        screen.type("New PIN", "4321")
        screen.click("Change PIN")
        assertTrue("PIN updated securely" in screen.texts())

        // A new activity reads the stored PIN, so 1234 is refused and 4321 accepted: the change
        // persisted.
        val next = ScreenReader(start())
        next.openSection("Modules Setup")
        next.click("Enter PIN")
        next.type("PIN", "1234")
        next.click("OK")
        assertTrue("Wrong PIN" in next.texts())
        next.click("Enter PIN")
        next.type("PIN", "4321")
        next.click("OK")
        assertTrue("PIN accepted" in next.texts())
    }

    @Test
    fun recordsSyncSavesTheCustomBackendAndSyncNowSendsThePendingRecords() {
        // The test WorkManager has to exist before the activity starts and Sync Now schedules work
        // on it.
        WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        StandInTls.install()
        val (activity, screen) = startSetUp()
        val vm = activity.viewModelLazy.value
        // A CSV with no header line still queues two MEMBER records. The Reports & Sync screen
        // lists them as pending rows.
        vm.importMembersCsv("KE-1,Grace Wanjiru,Kahawa,\nKE-2,Peter Kamau,Ruiru,")
        // The backend accepts only token-1, so saving token-0 first makes the first run get HTTP
        // 401.
        RecordsBackendStandIn(StandInTls.context, "token-1").use { backend ->
            screen.openSection("Reports & Sync")
            screen.click("CUSTOM_BACKEND")
            screen.type("Endpoint URL", backend.endpoint)
            screen.type("API token", "token-0")
            screen.click("Save")
            assertEquals(SyncMode.CUSTOM_BACKEND, vm.parishSettings.value.syncMode)
            assertEquals(backend.endpoint, vm.parishSettings.value.syncEndpointUrl)
            val pendingRows = screen.texts().filter { it.startsWith("MEMBER ") }
            assertEquals(2, pendingRows.size)

            // Sync Now runs at once, also while a refused run waits for its retry; the screen follows each run.
            val workManager = WorkManager.getInstance(app)
            fun syncNow(): WorkInfo {
                screen.click("Sync Now")
                // single() fails unless exactly one unfinished run exists under the unique name.
                val id = workManager.getWorkInfosForUniqueWork("pcea_records_sync").get().single { !it.state.isFinished }.id
                WorkManagerTestInitHelper.getTestDriver(app)!!.setAllConstraintsMet(id)
                // Waits up to 100 × 50 ms while the run has not started or is still running. A
                // refused run then waits ENQUEUED for its retry.
                repeat(100) { workManager.getWorkInfoById(id).get()!!.let { if (it.runAttemptCount == 0 || it.state == WorkInfo.State.RUNNING) Thread.sleep(50) } }
                // Settles once more so the screen shows the status the run wrote.
                screen.settle()
                return workManager.getWorkInfoById(id).get()!!
            }
            val refused = syncNow()
            assertEquals(WorkInfo.State.ENQUEUED, refused.state)
            assertTrue(screen.texts().any { it.startsWith("Last sync: ") && it.endsWith("Synced 0; err: HTTP 401") })
            // Refused rows leave the default list and show under FAILED, each ending with its
            // error.
            assertTrue(screen.texts().none { it in pendingRows })
            screen.click("FAILED")
            assertEquals(pendingRows.map { "$it: HTTP 401" }, screen.texts().filter { it.startsWith("MEMBER ") })

            // With the right token the next run is a new WorkInfo that succeeds and sends both
            // records.
            screen.type("API token", "token-1")
            screen.click("Save")
            val run = syncNow()
            assertEquals(WorkInfo.State.SUCCEEDED, run.state)
            assertNotEquals(refused.id, run.id)
            assertEquals(2, backend.records.size)
            assertTrue(screen.texts().any { it.startsWith("Last sync: ") && it.endsWith("Synced 2 record(s)") })
            assertTrue(screen.texts().none { it.startsWith("MEMBER ") })
        }
        // Once the backend is closed, the outbox has nothing pending.
        assertTrue(vm.database.outboxDao().pending().isEmpty())
    }

    @Test
    fun timetableAlarmIntentOpensTheTimetable() {
        // An empty parish name still counts as a finished setup here.
        PinSettingsRepository(app).completeSetup(RolePreset.CLERGY, RolePresetMapper.toModules(RolePreset.CLERGY), "", BibleEdition.KJV)
        // The "tab" extra names the AppScreen to open, as an alarm's intent does.
        val activity = start(Intent(app, MainActivity::class.java).putExtra("tab", "TIMETABLE"))
        // Settles so the navigation the intent asks for runs before the check.
        ScreenReader(activity).settle()
        assertEquals(AppScreen.TIMETABLE, activity.viewModelLazy.value.screen.value)
    }
}
