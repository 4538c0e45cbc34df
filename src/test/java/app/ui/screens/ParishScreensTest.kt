/*
 * Drives MainActivity under Robolectric against a ParishBackend whose URL is handed to ApiClient
 * before each test and which is stopped after each test. start() can wipe the PIN settings
 * preferences and complete setup with the full-suite preset, then destroys any earlier activity
 * and builds a new one, so a later call without install acts as a restart of the same install over
 * its stored state. Taps and typing go through ScreenReader, and waitFor polls for work that
 * finishes off the main thread, idling the main looper between reads. The tests cover timetable
 * editing and its alarm, hosting and joining a hub, and requests passing between a member and the
 * clergy desk.
 */
package app.ui.screens

import android.app.DatePickerDialog
import android.app.NotificationManager
import android.app.TimePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import app.parish.ApiClient
import bible.BibleEdition
import com.caldalia.fgckcommunion.MainActivity
import com.caldalia.fgckcommunion.PceaApplication
import com.caldalia.fgckcommunion.ScreenReader
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import presets.RolePresetMapper
import settings.PinSettingsRepository
import settings.RolePreset
import standin.ParishBackend

/** The clergy timetable and church connect from MainActivity's start, against the stand-in parish backend. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class ParishScreensTest {
    private lateinit var backend: ParishBackend
    /**
     * Both are getters, evaluated on every access; settings only works while the application is a
     * PceaApplication.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val settings get() = (app as PceaApplication).settingsRepository
    /**
     * Null until the first start(), which is how start() knows there is no earlier activity to
     * tear down.
     */
    private var controller: ActivityController<MainActivity>? = null
    private lateinit var activity: MainActivity
    private lateinit var screen: ScreenReader

    @Before
    fun startBackend() {
        backend = ParishBackend(0)
        // Must run before start() builds the activity, so every ApiClient call in the test reaches
        // this backend.
        ApiClient.backendUrl = backend.url
    }

    @After
    fun stopBackend() = backend.stop()

    /** A new install's first start (setup done) or the same install's next activity. */
    private fun start(install: Boolean = false, parish: String = "St Andrew") {
        if (install) {
            // commit() writes synchronously, so completeSetup below starts from empty preferences;
            // a call without install skips this and keeps what the earlier activity stored.
            app.getSharedPreferences(PinSettingsRepository.PREFS_NAME, Context.MODE_PRIVATE).edit().clear().commit()
            settings.completeSetup(RolePreset.FULL_SUITE, RolePresetMapper.toModules(RolePreset.FULL_SUITE), parish, BibleEdition.KJV)
        }
        // The earlier activity goes through pause, stop and destroy before the new one is built;
        // on the first call the null controller skips the whole chain.
        controller?.pause()?.stop()?.destroy()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = controller!!.get()
        screen = ScreenReader(activity)
    }

    /**
     * Checks before idling, so a condition that already holds returns at once; otherwise up to 250
     * rounds of idle plus a 20 ms sleep (about 5 s) pass before the error, which lists the texts
     * on screen.
     */
    private fun waitFor(what: String, until: () -> Boolean) {
        repeat(250) {
            if (until()) return
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        throw AssertionError("never shown: $what; on screen: ${screen.texts()}")
    }

    /**
     * Matches a substring of any text, unlike the exact-match "in screen.texts()" checks in the
     * tests.
     */
    private fun waitForText(text: String) = waitFor(text) { screen.texts().any { text in it } }

    /**
     * Read again on every call because start() replaces the activity.
     */
    private fun vm() = activity.viewModelLazy.value

    /**
     * The month is zero-based, as DatePickerDialog.updateDate expects, so 5 is June; each picker
     * must have just been opened by the click before it, since getLatestDialog returns the newest
     * dialog.
     */
    private fun addEvent(title: String, year: Int, month: Int, day: Int, hour: Int, minute: Int) {
        screen.click("Add event")
        screen.type("Title", title)
        screen.click("Pick date")
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(year, month, day); getButton(DialogInterface.BUTTON_POSITIVE).performClick() }
        screen.click("Pick time")
        (ShadowDialog.getLatestDialog() as TimePickerDialog).apply { updateTime(hour, minute); getButton(DialogInterface.BUTTON_POSITIVE).performClick() }
        screen.click("Save")
    }

    @Test
    fun timetableEventsArePickedListedByDayEditedDoneDeletedAndKeptAndTheAlarmOpensTheTimetable() {
        start(install = true)
        screen.click("Timetable")
        addEvent("Sunday service", 2030, 5, 2, 9, 30)
        assertTrue(screen.texts().containsAll(listOf("Sunday service", "Sun 2 Jun 2030, 9:30 AM")))
        addEvent("Youth meeting", 2030, 5, 5, 18, 0)
        // After the second add the list shows the new event's day only, so the earlier Sunday
        // event is hidden until its day tab is picked.
        assertFalse("Sunday service" in screen.texts())
        screen.click("Sun")
        assertTrue("Sunday service" in screen.texts())
        assertFalse("Youth meeting" in screen.texts())

        screen.click("Wed")
        screen.click("Youth meeting")
        screen.type("Location", "Church hall")
        screen.click("Save")
        assertTrue("Wed 5 Jun 2030, 6:00 PM · Church hall" in screen.texts())
        screen.click("Done")
        // Checked in the view model as well, so the Done tap is known to reach the stored event
        // and not only the screen.
        assertTrue(vm().timetableEvents.value.single { it.title == "Youth meeting" }.completed)

        screen.click("Sun")
        screen.click("Sunday service")
        screen.click("Delete")
        // The delete finishes asynchronously, so this waits until one of the two events remains.
        waitFor("the deletion") { vm().timetableEvents.value.size == 1 }

        start()
        screen.click("Timetable")
        screen.click("Wed")
        // Undo showing for the event means its done state came back from storage after the
        // restart.
        assertTrue(screen.texts().containsAll(listOf("Youth meeting", "Undo")))

        screen.click("Test alarm")
        // single() also asserts that the test alarm posted exactly one notification.
        val alarm = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        val open = shadowOf(alarm.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, open.component!!.className)
        // The "tab" extra carries TIMETABLE, which is how the alarm's tap lands on the timetable.
        assertEquals("TIMETABLE", open.getStringExtra("tab"))
    }

    @Test
    fun aHostedHubIsSharedAndPublishedThenASecondInstallFindsAndJoinsIt() {
        start(install = true)
        screen.click("Timetable")
        addEvent("Sunday service", 2030, 5, 2, 9, 30)
        addEvent("Youth meeting", 2030, 5, 5, 18, 0)
        screen.click("Connect")
        screen.click("Host a hub")
        for ((field, text) in listOf("Presbytery" to "Kampala Presbytery", "Presiding minister" to "Rev. Okello", "Parish phone" to "+256700000001")) {
            screen.type(field, text)
        }
        // The country picker is opened by its current label, which reads Kenya here before Uganda
        // is picked.
        screen.click("Country: \uD83C\uDDF0\uD83C\uDDEA Kenya")
        screen.click("\uD83C\uDDFA\uD83C\uDDEC Uganda")
        screen.click("Register hub")
        waitForText("Join code: ")
        // The join code is issued by the backend, so it is read from the saved settings rather
        // than fixed in the test.
        val code = settings.settings.value.adminParishCode
        assertTrue("Join code: $code" in screen.texts())
        screen.click("Share code")
        // Share starts a chooser whose EXTRA_INTENT holds the ACTION_SEND intent that carries the
        // code.
        val share = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(code in share.getStringExtra(Intent.EXTRA_TEXT)!!)
        screen.click("Publish timetable")
        // Two matches the two events added above.
        waitForText("Published 2 events")

        // The preferences are wiped and the parish name changes, but the backend keeps running, so
        // this second install searches the same server that holds the hub.
        start(install = true, parish = "Mary's home")
        screen.click("Connect")
        // The lower-case query still has to find the hub.
        screen.type("Parish, town or clergy", "andrew")
        screen.click("Country")
        screen.click("\uD83C\uDDFA\uD83C\uDDEC Uganda")
        screen.click("Search")
        waitForText("St Andrew")
        // The double separator comes from an empty field between presbytery and country in the
        // search result line.
        assertTrue("Kampala Presbytery ·  · Uganda · Code $code" in screen.texts())
        screen.click("Country")
        screen.click("\uD83C\uDDF0\uD83C\uDDEA Kenya")
        screen.click("Search")
        // With Kenya picked, the same search no longer lists the hub registered under Uganda.
        waitFor("no parish in Kenya") { "St Andrew" !in screen.texts() }

        screen.click("Join by code")
        screen.type("Join code", "NOSUCH")
        screen.click("Join")
        waitForText("Parish NOSUCH not found")
        // The lower-case form of the issued code must still join.
        screen.type("Join code", code.lowercase())
        screen.click("Join")
        waitForText("Connected to St Andrew")
        assertTrue(screen.texts().containsAll(listOf("St Andrew", "Public timetable", "Sunday service · Sun 2 Jun 2030, 9:30 AM · ")))
        assertTrue(screen.texts().containsAll(listOf("Kampala Presbytery · Uganda · Code $code", "Clergy: Rev. Okello · +256700000001")))
        assertTrue("Youth meeting · Wed 5 Jun 2030, 6:00 PM · " in screen.texts())
    }

    @Test
    fun requestsAreSubmittedListedByWhoAsksAnsweredIntoTheTimetableAndTheRequesterCalled() {
        start(install = true)
        // Registers the hub straight through ApiClient, without the hosting screens; most of its
        // fields are left empty.
        val hub = runBlocking {
            ApiClient.registerParish("", "", "KE", "Kenya", "East Africa", "Africa/Nairobi", "", "St Andrew", "", "Rev. Kamau", "", "", true)
        }
        settings.saveHostedParish(hub.parishCode, hub.adminToken)
        // Saving both the hosted and the connected parish lets this one install act as the hub's
        // clergy and as one of its members.
        settings.saveConnectedParish(hub.parish!!)
        runBlocking {
            // Sent under a different device id, so it shows on the clergy desk but not among this
            // device's own requests.
            ApiClient.submitParishRequest(backend.url, hub.parishCode, "another-device", "Home visit", "John", "+254700000002", "", "", "Please visit")
        }
        start()
        screen.click("Connect")
        screen.click("Requests")
        waitForText("You have sent no requests")
        screen.click("New request")
        for ((field, text) in listOf("Request type" to "Prayer", "Your name" to "Mary", "Phone" to "+254700000001", "Details" to "For my family")) {
            screen.type(field, text)
        }
        screen.click("Send request")
        waitForText("For my family")
        // The other device's request must stay out of this member's own list.
        assertFalse("Please visit" in screen.texts())
        screen.click("New request")
        // The form comes back prefilled with the name and phone of the last request sent.
        assertEquals(listOf("Mary", "+254700000001"), listOf(screen.field("Your name"), screen.field("Phone")))
        screen.click("Cancel")

        screen.click("Clergy desk")
        waitForText("Please visit")
        assertTrue("For my family" in screen.texts())
        screen.click("Prayer")
        screen.click("Call")
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // The dial URI is built from the requester's phone, as typed into the request above.
        assertEquals("tel:+254700000001", dial.data.toString())
        screen.click("CONFIRMED")
        screen.type("Response", "We will pray on Sunday")
        screen.click("Add to timetable")
        screen.click("Send answer")
        // Adding the answer to the timetable creates an event titled with the request type and the
        // requester's name.
        waitFor("the timetable event") { vm().timetableEvents.value.any { it.title == "Prayer: Mary" } }
        // Exactly one PENDING must remain: the other device's request, which has not been
        // answered.
        waitFor("the answered card's status") { screen.texts().let { "Send answer" !in it && "CONFIRMED" in it && it.count { t -> t == "PENDING" } == 1 } }

        screen.click("My requests")
        // The member's list shows the clergy response and still leaves out the other device's
        // request.
        waitFor("the answer among the member's own requests") {
            screen.texts().let { "Response: We will pray on Sunday" in it && "CONFIRMED" in it && "Please visit" !in it }
        }
    }
}
