/*
 * Builds MainActivity under Robolectric and drives its view model through ViewModelActionReference
 * by index, with the action argument given directly. Results are checked in the view model's
 * flows, its database DAOs and PinSettingsRepository. Work that posts back to the main thread
 * needs the main looper idled before the check. Parish lookups go to a local ParishBackend set as
 * ApiClient.backendUrl and are awaited through the message flow.
 */
package viewmodel

import android.content.Intent
import android.os.Looper
import app.content.NoteData
import app.parish.ApiClient
import app.ui.actions.MultiActionFunction
import app.ui.actions.ViewModelActionReference
import com.caldalia.fgckcommunion.MainActivity
import com.caldalia.fgckcommunion.data.local.TimetableEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import presets.RolePresetMapper
import settings.PinSettingsRepository
import settings.RolePreset
import standin.ParishBackend

/** The view model from MainActivity's start, driven through ViewModelActionReference by index. */
@RunWith(RobolectricTestRunner::class)
class AppViewModelTest {
    /**
     * JUnit makes a new test instance per test, so each test gets its own activity and view model.
     */
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val vm = activity.viewModelLazy.value

    private fun call(index: Int, argument: Any) = ViewModelActionReference(vm, index).invoke(argument)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Lets network work on the IO dispatcher finish and its result come back to the main thread. */
    private fun awaitMessage(): String? {
        // Idles and checks up to 200 times, 20 ms apart. It returns the first non-null message, so
        // a stale message must be cleared before the next call.
        repeat(200) {
            idle()
            vm.message.value?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    private fun outboxTypes() = vm.database.outboxDao().pending().map { it.type }

    @Test
    fun switchingOffTheOpenScreensModuleReturnsHomeAndTheModulesAreKept() {
        vm.navigateTo(AppScreen.TIMETABLE)
        val modules = RolePresetMapper.toModules(RolePreset.MEMBER)
        // The indexed action saves the module set. The open timetable screen's module is off in
        // the Member set, so the screen falls back to Home.
        call(18, modules)
        assertEquals(AppScreen.HOME, vm.screen.value)
        assertEquals(modules, PinSettingsRepository(activity.application).settings.value.modules)

        // A module that stays on keeps its screen.
        vm.navigateTo(AppScreen.BIBLE)
        call(18, RolePresetMapper.toModules(RolePreset.FULL_SUITE))
        assertEquals(AppScreen.BIBLE, vm.screen.value)
    }

    @Test
    fun presetAppliesItsModulesAndSaysSo() {
        vm.navigateTo(AppScreen.SIGN_OFF)
        // Applying a preset from the sign-off screen also returns to Home, because Member switches
        // sign-off off.
        call(19, RolePreset.MEMBER)
        assertEquals(RolePreset.MEMBER, vm.parishSettings.value.userRole)
        assertFalse(vm.parishSettings.value.modules.clergySignOff)
        assertEquals(AppScreen.HOME, vm.screen.value)
        assertEquals("Applied Member preset", vm.message.value)
    }

    @Test
    fun ministerPinChangeTakesDigitsOnly() {
        // A reference over the repository with no index changes the minister PIN. A refused PIN
        // leaves the default working.
        val pinChange = ViewModelActionReference(vm.repository)
        for (bad in listOf("12a4", "123")) {
            assertThrows(IllegalArgumentException::class.java) { pinChange.invoke(bad) }
            assertTrue(vm.repository.verifyPin(PinSettingsRepository.DEFAULT_MINISTER_PIN))
        }
        pinChange.invoke("4321")
        assertTrue(vm.repository.verifyPin("4321"))
        assertFalse(vm.parishSettings.value.isDefaultMinisterPin)
    }

    @Test
    fun timetableEventIsSavedToggledAndDeleted() {
        val event = TimetableEvent("ev-1", "Sunday service", "Service", 1_000L, 2_000L, "Main hall", "Rev. Kamau", "", "WEEKLY", false)
        // The save shows in the DAO at once. The toggle and delete below need the looper idled
        // before they do.
        call(0, event)
        assertEquals(listOf(event), vm.database.timetableDao().all())
        call(2, event)
        idle()
        assertTrue(vm.database.timetableDao().all().single().completed)
        call(1, "ev-1")
        idle()
        assertTrue(vm.database.timetableDao().all().isEmpty())
        assertTrue(vm.timetableEvents.value.isEmpty())
    }

    @Test
    fun importedMemberIsRegisteredAndSignedWithItsDistrictEachQueuedForSync() {
        // The header line is skipped, and the second row's empty phone is still accepted. Each
        // member queues one MEMBER record.
        call(28, "Card Number,Full Name,District,Phone\nKE-1,Grace Wanjiru,Kahawa,0711\nKE-2,Peter Kamau,Ruiru,")
        idle()
        assertEquals(listOf("Grace Wanjiru", "Peter Kamau"), vm.members.value.map { it.c })
        assertEquals(listOf("MEMBER", "MEMBER"), outboxTypes())

        // Registering a member queues a SERVICE record and then its REGISTRATION, and copies the
        // member's district onto the registration.
        call(6, vm.members.value.first())
        val registration = vm.registrations.value.single()
        assertEquals("Kahawa", registration.district)
        assertEquals(listOf("MEMBER", "MEMBER", "SERVICE", "REGISTRATION"), outboxTypes())

        // Signing a district marks its registrations and queues one SIGN_OFF for each, under the
        // registration's id.
        call(8, "Kahawa")
        idle()
        assertTrue(vm.registrations.value.single().ministerSigned)
        assertEquals("SIGN_OFF", vm.database.outboxDao().pending().last().type)
        assertEquals(registration.id, vm.database.outboxDao().pending().last().recordId)
        assertEquals("Signed 1 in Kahawa", vm.message.value)
    }

    @Test
    fun joiningByCodeKeepsTheParishAndAnUnknownCodeSaysNotFound() {
        val backend = ParishBackend(0)
        try {
            ApiClient.backendUrl = backend.url
            val hub = runBlocking {
                ApiClient.registerParish("", "", "KE", "Kenya", "East Africa", "Africa/Nairobi", "Nairobi", "St Andrew", "Nairobi", "Rev. Kamau", "", "+254700000001", true)
            }
            call(4, hub.parishCode)
            assertEquals("Connected to St Andrew", awaitMessage())
            assertEquals(hub.parishCode, vm.parishSettings.value.connectedParishCode)

            // Cleared so awaitMessage waits for the reply to the next code, not the earlier one.
            vm.message.value = null
            call(4, "NOPE42")
            assertEquals("Parish NOPE42 not found", awaitMessage())
            // An unknown code leaves the earlier connection as it was.
            assertEquals(hub.parishCode, vm.parishSettings.value.connectedParishCode)
        } finally {
            backend.stop()
        }
    }

    @Test
    fun aSearchAnsweredWithoutSuspendingShowsTheParishesFound() {
        val backend = ParishBackend(0)
        try {
            ApiClient.backendUrl = backend.url
            // On the IO dispatcher, queryParishes's withContext(Dispatchers.IO) runs in place and returns without suspending.
            runBlocking(Dispatchers.IO) {
                ApiClient.registerParish("", "", "TZ", "Tanzania", "East Africa", "Africa/Dar_es_Salaam", "Arusha", "St Columba", "Arusha", "Rev. Mollel", "", "+255700000001", true)
                (SearchTask(vm, "TZ", "columba", null) as suspend CoroutineScope.() -> Unit)(this)
            }
            assertEquals(listOf("St Columba"), vm.parishResults.value.map { it.parishName })
        } finally {
            backend.stop()
        }
    }

    @Test
    fun exportAllHoldsEveryVerseNoteAndHighlight() {
        // Book 0 prints as Genesis, 42 as John and 18 as Psalms, so books count from zero while
        // chapters and verses count from one.
        vm.notes.saveNote(0, 1, 1, "In the beginning")
        vm.notes.saveNote(42, 3, 16, "God so loved")
        vm.notes.setHighlight(18, 23, 1, NoteData.GREEN, "The Lord is my shepherd")
        vm.notes.setHighlight(0, 1, 3, NoteData.YELLOW, "Let there be light")
        MultiActionFunction(17, vm.notes, activity).a()

        // The export starts a chooser whose EXTRA_INTENT carries the text in EXTRA_TEXT.
        val chooser = shadowOf(activity).nextStartedActivity
        val text = (chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java))!!.getStringExtra(Intent.EXTRA_TEXT)!!
        // Notes print as bold references. Highlights add their colour name in brackets.
        for (line in listOf(
            "- **Genesis 1:1**: In the beginning", "- **John 3:16**: God so loved",
            "- **Psalms 23:1** (Green): The Lord is my shepherd", "- **Genesis 1:3** (Yellow): Let there be light"
        )) assertTrue(line, line in text)
    }
}
