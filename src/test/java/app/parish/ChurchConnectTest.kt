/*
 * Drives ApiClient's parish calls against a ParishBackend that is created before each test and
 * stopped after it, with ApiClient.backendUrl pointed at it. The register helper fixes every
 * parish field except the name, the country, and the admin token and parish code used for updates.
 * The hub it returns carries the parish code and admin token that the later publish, fetch and
 * request calls need. The tests cover registration and token checks, parish search, timetable
 * publishing, joining by code, member requests answered by the clergy, and the country list.
 */
package app.parish

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.ParishBackend

/** Church connect through ApiClient and its request bodies, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class ChurchConnectTest {
    private lateinit var backend: ParishBackend

    @Before
    fun start() {
        backend = ParishBackend(0)
        // backendUrl is a shared setting on ApiClient, so every call in the test reaches the
        // backend created just above.
        ApiClient.backendUrl = backend.url
    }

    @After
    fun stop() = backend.stop()

    /**
     * An empty admin token and parish code register a new parish, while passing both from an
     * earlier result updates that parish.
     */
    private suspend fun register(
        parishName: String,
        countryCode: String = "KE",
        adminToken: String = "",
        parishCode: String = "",
    ) = ApiClient.registerParish(
        adminToken, parishCode, countryCode, "Kenya", "East Africa", "Africa/Nairobi", "Nairobi Presbytery",
        parishName, "Nairobi", "Rev. Kamau", "", "+254700000001", true,
    )

    /**
     * Start and end are fixed at 1000 and 2000 ms, so two events differ only by id and title and
     * can be compared whole with what the backend returns.
     */
    private fun event(id: String, title: String) =
        RemoteTimetableItem(id, title, "Service", 1_000L, 2_000L, "Main hall", "Rev. Kamau", "", "WEEKLY")

    @Test
    fun registersTheHubAndUpdatesItOnlyWithItsToken() = runBlocking {
        val hub = register("St Andrew")
        assertTrue(hub.ok)
        // A new parish gets a six-character code and a non-blank admin token.
        assertEquals(6, hub.parishCode.length)
        assertTrue(hub.adminToken.isNotBlank())

        val updated = register("St Andrew's Church", adminToken = hub.adminToken, parishCode = hub.parishCode)
        // The error text is the assertion message, so a failure shows why the backend refused the
        // call.
        assertTrue(updated.error, updated.ok)
        assertEquals(hub.parishCode, updated.parishCode)
        assertEquals("St Andrew's Church", updated.parish!!.parishName)

        // A wrong token for an existing code is refused with the backend's own message.
        val refused = register("Taken over", adminToken = "wrong", parishCode = hub.parishCode)
        assertFalse(refused.ok)
        assertEquals("Invalid admin token", refused.error)
    }

    @Test
    fun findsParishesByCountryDenominationAndText() = runBlocking {
        register("St Andrew")
        register("Kampala Central", countryCode = "UG")
        val base = ApiClient.backendUrl

        // The text filter is trimmed and ignores case, so " andrew " finds "St Andrew" among the
        // KE parishes.
        val found = ApiClient.queryParishes(base, "KE", "FGCK", " andrew ").getOrThrow()
        assertEquals(listOf("St Andrew"), found.map { it.parishName })
        // An empty denomination and empty text apply no filter, so the country alone decides the
        // result.
        assertEquals(listOf("Kampala Central"), ApiClient.queryParishes(base, "UG", "", "").getOrThrow().map { it.parishName })
        // A different denomination leaves out the parish registered above.
        assertTrue(ApiClient.queryParishes(base, "KE", "PCEA", "").getOrThrow().isEmpty())
    }

    @Test
    fun publishesATimetableOfTwoEventsWithTheAdminToken() = runBlocking {
        val hub = register("St Andrew")
        val events = listOf(event("1", "Sunday service"), event("2", "Youth meeting"))

        // publishTimetable gives the number of events stored, here 2, and a refusal comes back as
        // a failed Result whose message is the backend's error.
        assertEquals(2, ApiClient.publishTimetable(ApiClient.backendUrl, hub.parishCode, hub.adminToken, events).getOrThrow())
        val refused = ApiClient.publishTimetable(ApiClient.backendUrl, hub.parishCode, "wrong", events)
        assertEquals("Invalid admin token", refused.exceptionOrNull()!!.message)
    }

    /** On the IO dispatcher too, as the request test below. */
    @Test
    fun joinsByCodeWithThePublicTimetable() = runBlocking(Dispatchers.IO) {
        val hub = register("St Andrew")
        ApiClient.publishTimetable(ApiClient.backendUrl, hub.parishCode, hub.adminToken, listOf(event("1", "Sunday service"), event("2", "Youth meeting")))

        // The code is trimmed and upper-cased before the lookup, so a padded lower-case code still
        // joins, and the error further down quotes "nope42" as NOPE42.
        val joined = ApiClient.fetchParishDetail(" " + hub.parishCode.lowercase() + " ")
        assertTrue(joined.error, joined.ok)
        assertEquals("St Andrew", joined.parish!!.parishName)
        // eventsCount reflects the timetable published just before.
        assertEquals(2, joined.parish!!.eventsCount)
        assertEquals(listOf(event("1", "Sunday service"), event("2", "Youth meeting")), joined.timetable)

        val unknown = ApiClient.fetchParishDetail("nope42")
        assertFalse(unknown.ok)
        assertEquals("Parish NOPE42 not found", unknown.error)
    }

    /** Run on the IO dispatcher itself, so withContext starts each body in place (its invoke). */
    @Test
    fun membersSubmitRequestsAndTheClergyListAndAnswerThem() = runBlocking(Dispatchers.IO) {
        val hub = register("St Andrew")
        val base = ApiClient.backendUrl
        // A local helper, so the three submissions differ only by device id and request type.
        suspend fun submit(device: String, type: String) = ApiClient.submitParishRequest(
            base, hub.parishCode, device, type, "Wanjiru", "+254711000000", "Mothers' Union", "Sunday 10:00", "Please",
        ).getOrThrow()
        val baptism = submit("phone-a", "Baptism")
        submit("phone-a", "Visit")
        submit("phone-b", "Prayer")
        // A new request starts as PENDING.
        assertEquals("PENDING", baptism.status)

        // A null device id with the admin token lists every request of the parish in submission
        // order, while a device id with no token lists only that device's requests.
        val inbox = ApiClient.fetchRequests(base, hub.parishCode, null, hub.adminToken).getOrThrow()
        assertEquals(listOf("Baptism", "Visit", "Prayer"), inbox.map { it.requestType })
        val own = ApiClient.fetchRequests(base, hub.parishCode, "phone-a", null).getOrThrow()
        assertEquals(listOf("Baptism", "Visit"), own.map { it.requestType })

        val answered = ApiClient.updateRequestStatus(base, hub.parishCode, hub.adminToken, baptism.id, "CONFIRMED", "Sunday at 10").getOrThrow()
        assertEquals(baptism.id, answered.id)
        assertEquals("CONFIRMED", answered.status)
        assertEquals("Sunday at 10", answered.clergyResponse)
        // An empty token gets its own message, different from the one for a wrong token.
        val refused = ApiClient.updateRequestStatus(base, hub.parishCode, "", baptism.id, "DECLINED", "")
        assertEquals("Admin token required", refused.exceptionOrNull()!!.message)
    }

    @Test
    fun countryListStartsWithEastAfrica() {
        // The result is untyped and is cast to List<CountryOption>.
        @Suppress("UNCHECKED_CAST")
        val countries = CatalogInitializer(0).a() as List<CountryOption>
        // The East African countries lead in this fixed order, ahead of the rest.
        assertEquals(listOf("KE", "UG", "TZ", "RW", "BI", "SS", "ET", "SO", "ER", "DJ"), countries.take(10).map { it.code })
        val africa = countries.filter { it.region == "Africa" }
        // Countries whose region is "Africa" are already in name order.
        assertEquals(africa.sortedBy { it.name }, africa)
        assertEquals("🇰🇪", countries.first().flagEmoji())
        // findByCode accepts a lower-case code.
        assertEquals("Uganda", CountryCatalog.findByCode("ug").name)
    }
}
