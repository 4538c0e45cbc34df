/*
 * Completes setup, seeds members through PceaDatabase's memberDao and builds MainActivity, then
 * works the parish roll, the door register, sign-off and ID scanning, checking both the screen
 * texts and the stored rows. Edits are checked in the outbox, and one test runs PceaSyncWorker
 * through WorkManager's test driver against RecordsBackendStandIn over TLS, using key and trust
 * material loaded from a PKCS12 resource. scan hands CameraStandIn a bitmap and a text, opens the
 * camera by taps and waits until the viewfinder text is gone.
 */
package app.ui.screens

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import bible.BibleEdition
import com.caldalia.fgckcommunion.MainActivity
import com.caldalia.fgckcommunion.ScreenReader
import com.caldalia.fgckcommunion.data.local.CommunicantMember
import com.caldalia.fgckcommunion.data.local.PceaDatabase
import com.caldalia.fgckcommunion.data.sync.PceaSyncWorker
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import presets.RolePresetMapper
import settings.PinSettingsRepository
import settings.RolePreset
import settings.SyncMode
import standin.RecordsBackendStandIn
import y.CameraStandIn
import java.security.KeyStore
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory

/** The parish roll, door register, sign-off and ID scan, from MainActivity's start, tapped and read on screen. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class RollScreensTest {
    private val app = RuntimeEnvironment.getApplication()
    private val db = PceaDatabase.getDatabase(app)

    /**
     * Members are upserted before the activity is built, so its first screens already show them;
     * it returns a ScreenReader because the class keeps no activity field.
     */
    private fun start(vararg roll: CommunicantMember): ScreenReader {
        PinSettingsRepository(app).completeSetup(RolePreset.FULL_SUITE, RolePresetMapper.toModules(RolePreset.FULL_SUITE), "St Andrew", BibleEdition.KJV)
        roll.forEach { db.memberDao().upsert(it) }
        return ScreenReader(Robolectric.buildActivity(MainActivity::class.java).setup().get())
    }

    /**
     * The id is "id-" followed by the card number, and the last field is left empty.
     */
    private fun member(card: String, name: String, district: String) = CommunicantMember("id-$card", card, name, district, "")

    /**
     * apply returns the same reader, so a call can follow straight on from start() or another
     * step.
     */
    private fun ScreenReader.openRoll() = apply { click("More"); click("Parish Roll") }

    @Test
    fun rollMembersAreImportedAddedEditedAndDeleted() {
        val screen = start().openRoll()
        screen.click("Import CSV")
        // A header row and two members; the spaces after the first row's commas must not reach the
        // shown name, and the second row has an empty phone.
        screen.type("CSV", "card,name,district,phone\nKE-1001, Grace Wanjiru, Kahawa, 0700\nKE-1002,Peter Kamau,Githurai,")
        screen.click("Import")
        screen.click("Add Member")
        screen.type("Card Number", "KE-1003")
        screen.type("Full Name", "Mary Njeri")
        screen.click("Kahawa")
        screen.click("Female")
        screen.click("Save")
        val cards = screen.texts()
        assertTrue(cards.containsAll(listOf("Grace Wanjiru", "KE-1001  •  Kahawa  •  0700", "Mary Njeri", "KE-1003  •  Kahawa  •  No Phone", "Peter Kamau")))
        // Three members, each with no signed communions yet.
        assertEquals(3, cards.count { it == "Signed Communions This Year: 0" })

        // The first Details button belongs to the first card in alphabetical order, as the card
        // number asserted next shows.
        screen.click("Details")
        assertEquals("KE-1001", screen.field("Card Number"))
        screen.type("Phone", "0711")
        screen.click("Save")
        assertTrue("KE-1001  •  Kahawa  •  0711" in screen.texts())
        screen.click("Details")
        screen.click("Delete")
        assertFalse("Grace Wanjiru" in screen.texts())
        val queued = db.outboxDao().pending().map { it.type to org.json.JSONObject(it.payload) }
        // Five MEMBER entries: two imported, one added, one edit and one delete.
        assertEquals(5, queued.count { it.first == "MEMBER" })
        // Picking Female is stored as "F" in the queued payload.
        assertEquals("F", queued.single { it.second.getString("fullName") == "Mary Njeri" }.second.getString("gender"))
    }

    @Test
    fun doorRegistersMemberAndVisitorAndFiltersThem() {
        val screen = start(member("KE-1001", "Grace Wanjiru", "Kahawa"))
        screen.click("Register")
        screen.click("Grace Wanjiru")
        screen.type("Card Number", "ID-555")
        screen.type("Full Name", "John Otieno")
        screen.click("Register Card")
        // Two registrations: the roll member tapped by name and a visitor entered by a card number
        // that is not on the roll.
        assertTrue(screen.texts().containsAll(listOf("Registered (2)", "KE-1001  •  Kahawa", "ID-555  •  Visitor")))
        screen.click("Visitors")
        assertTrue("John Otieno" in screen.texts() && "Grace Wanjiru" !in screen.texts())
        // The district filter shows only roll members of Kahawa, so the visitor drops out.
        screen.click("Kahawa")
        assertTrue("Grace Wanjiru" in screen.texts() && "John Otieno" !in screen.texts())
        screen.click("All")
        assertTrue(screen.texts().containsAll(listOf("Grace Wanjiru", "John Otieno")))
    }

    @Test
    fun ministerSignsBehindThePinAndBatchSignsADistrictAndTheSyncSendsEachChange() {
        // Must come before start(), so the app uses this test WorkManager, and the synchronous
        // executor runs work on the calling thread.
        WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        val screen = start(member("KE-1001", "Grace Wanjiru", "Kahawa"), member("KE-1002", "Peter Kamau", "Kahawa"))
        screen.click("Register")
        screen.click("Grace Wanjiru")
        screen.type("Card Number", "KE-1002")
        screen.click("Register Card")
        screen.click("Sign-off")
        screen.click("Sign")
        screen.type("PIN", "9999")
        screen.click("Confirm")
        assertTrue("Wrong PIN" in screen.texts())
        // The wrong PIN leaves no registration of the current service signed.
        assertEquals(0, db.registrationDao().forService(db.serviceDao().since(0)!!.id).count { it.ministerSigned })
        screen.click("Sign")
        screen.type("PIN", "1234")
        screen.click("Confirm")
        // Only the second member remains listed, so the accepted PIN signed the first
        // registration.
        assertEquals(listOf("Peter Kamau"), screen.texts().filter { it == "Peter Kamau" || it == "Grace Wanjiru" })
        screen.click("Batch: Kahawa")
        assertTrue("Batch Sign Kahawa?" in screen.texts())
        // The batch signs the rest of Kahawa, giving two signed registrations in all.
        screen.click("Sign All")
        screen.click("Signed")
        assertEquals(2, screen.texts().count { it == "✓ Signed" })
        screen.openRoll()
        // Each member's count rises to 1.
        assertEquals(2, screen.texts().count { it == "Signed Communions This Year: 1" })

        // Sets the default HTTPS socket factory, so the worker's connections trust the certificate
        // RecordsBackendStandIn presents.
        HttpsURLConnection.setDefaultSSLSocketFactory(tls.socketFactory)
        RecordsBackendStandIn(tls, "token-1").use { backend ->
            PinSettingsRepository(app).saveSyncSettings(SyncMode.CUSTOM_BACKEND, backend.endpoint, "token-1", "", "")
            // Waits until the work is enqueued before its id is looked up by its unique name.
            PceaSyncWorker.enqueue(app).result.get()
            val id = WorkManager.getInstance(app).getWorkInfosForUniqueWork("pcea_records_sync").get().single().id
            // The work waits on constraints until the test driver marks them met.
            WorkManagerTestInitHelper.getTestDriver(app)!!.setAllConstraintsMet(id)
            // Polls up to 500 times, 20 ms apart; first() throws if the work never finishes in
            // that span.
            val done = generateSequence { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20); WorkManager.getInstance(app).getWorkInfoById(id).get()!!.state }
                .take(500).first { it.isFinished }
            assertEquals(WorkInfo.State.SUCCEEDED, done)
            // One service, two registrations and two sign-offs: each outbox change arrives as its
            // own record, keyed by type before the slash and in this order.
            assertEquals(listOf("SERVICE", "REGISTRATION", "REGISTRATION", "SIGN_OFF", "SIGN_OFF"), backend.records.keys.map { it.substringBefore('/') })
        }
        // A successful sync leaves nothing in the outbox.
        assertTrue(db.outboxDao().pending().isEmpty())
    }

    /** Points the camera stand-in at a picture, opens the camera by the taps, and lets frames come until a result closes it. */
    private fun ScreenReader.scan(picture: Bitmap, text: String, vararg taps: String) {
        CameraStandIn.picture = picture
        CameraStandIn.text = text
        taps.forEach { click(it) }
        repeat(60) {
            shadowOf(Looper.getMainLooper()).idle()
            if (viewfinder !in texts()) return
            Thread.sleep(25)
        }
    }

    @Test
    fun scanFillsTheMemberFormFromAQrCodeOrAnIdCardAfterTheDisclosure() {
        // The permission is granted up front, so only the disclosure stands between the tap and
        // the camera.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val screen = start().openRoll()
        screen.click("Add Member")
        screen.click("Scan ID")
        screen.click("Decline")
        assertFalse(viewfinder in screen.texts())
        // Declining keeps the camera closed and leaves the disclosure unaccepted.
        assertFalse(PinSettingsRepository(app).settings.value.cameraDisclosureAccepted)

        // A blank white picture, so the ID-card scans below rely on the text alone.
        val blank = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        val code = QRCodeWriter().encode("KE-2040", BarcodeFormat.QR_CODE, 240, 240)
        // BitMatrix is indexed as column then row, so it % 240 is the column and it / 240 the row,
        // giving row-major pixels.
        val qr = Bitmap.createBitmap(IntArray(240 * 240) { if (code[it % 240, it / 240]) Color.BLACK else Color.WHITE }, 240, 240, Bitmap.Config.ARGB_8888)
        // The first scan that goes ahead needs Accept; later scans open the camera without it.
        screen.scan(qr, "", "Scan ID", "Accept")
        // A QR code fills only the card number and leaves the name empty.
        assertEquals(listOf("KE-2040", ""), listOf(screen.field("Card Number"), screen.field("Full Name")))

        val mrz = "REPUBLIC OF KENYA\nIDKYA2233445566<<<<<<<<<<<<<<<\n8501012M3001017KEN<<<<<<23456789<\nWANJIRU<<GRACE<NJERI<<<<<<<<<<"
        screen.scan(blank, mrz, "Scan ID")
        assertEquals(listOf("23456789", "GRACE NJERI WANJIRU"), listOf(screen.field("Card Number"), screen.field("Full Name")))

        // Text with no card in it leaves the camera open.
        screen.scan(blank, "NO CARD HERE", "Scan ID")
        assertTrue(viewfinder in screen.texts())
        screen.click("Close")
        // Closing the camera keeps the fields from the last good scan.
        assertEquals(listOf("23456789", "GRACE NJERI WANJIRU"), listOf(screen.field("Card Number"), screen.field("Full Name")))
        screen.click("Cancel")
    }

    private companion object {
        /**
         * Its presence on screen shows that the camera is open.
         */
        const val viewfinder = "Hold the ID card or its barcode in the frame"
        val password = "standin".toCharArray()
        /**
         * The same PKCS12 store is used as key material and as trust material, with one password,
         * so this context both presents and trusts the same certificate.
         */
        val tls: SSLContext = SSLContext.getInstance("TLS").apply {
            val keys = KeyStore.getInstance("PKCS12").apply { RollScreensTest::class.java.getResourceAsStream("/standin-tls.p12").use { load(it, password) } }
            val trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply { init(keys) }
            init(KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(keys, password) }.keyManagers, trust.trustManagers, null)
        }
    }
}
