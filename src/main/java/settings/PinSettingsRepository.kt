package settings

import android.content.Context
import android.content.SharedPreferences
import app.parish.CountryOption
import app.parish.RemoteParishSummary
import bible.BibleEdition
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import presets.RolePresetMapper
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import java.util.WeakHashMap

/**
 * The parish settings, the minister PIN and the sync log, kept in SharedPreferences. [settings] and
 * [settingsState] are one flow, shared by every repository of the app (the records-sync worker makes
 * its own); each save below reloads it from prefs.
 */
class PinSettingsRepository(context: Context) {
    @JvmField
    val prefs: SharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    @JvmField
    val settingsState: MutableStateFlow<ParishSettings> =
        synchronized(states) { states.getOrPut(context.applicationContext) { MutableStateFlow(loadSettings()) } }

    @JvmField
    val settings: StateFlow<ParishSettings> = settingsState

    fun loadSettings(): ParishSettings {
        fun text(key: String, default: String = "") = prefs.getString(key, null) ?: default
        val role = RolePreset.entries.firstOrNull { it.key == text("user_role_preset") } ?: RolePreset.FULL_SUITE
        val modules = prefs.getInt("modules", bitsOf(RolePresetMapper.toModules(role)))
        val deviceId = text("device_id").ifEmpty {
            UUID.randomUUID().toString().also { prefs.edit().putString("device_id", it).apply() }
        }
        return ParishSettings(
            text("presbytery"), text("parish_name"), text("congregation_name"), text("presiding_minister"),
            text("assistant_name"), text("parish_phone"), text("country_code", "KE"), text("country_name", "Kenya"),
            text("region_scope", "East Africa"), text("time_zone_id", "Africa/Nairobi"), text("parish_city"),
            text("minister_signature_json"),
            SyncMode.entries.firstOrNull { it.name == text("sync_mode") } ?: SyncMode.LOCAL_ONLY,
            text("sync_endpoint_url"), text("sync_api_token"), text("firestore_project_id"), text("firestore_api_key"),
            text("last_sync_status"), prefs.getBoolean("camera_disclosure_accepted", false),
            prefs.getBoolean("is_default_minister_pin", true), prefs.getBoolean("onboarding_completed", false),
            role, modulesOf(modules),
            BibleEdition.entries.firstOrNull { it.code == text(KEY_EDITION) } ?: BibleEdition.KJV,
            deviceId, text("connected_parish_code"), text("connected_parish_name"), text("connected_parish_unit"),
            text("connected_parish_country"), text("connected_parish_clergy"), text("connected_parish_phone"),
            text("admin_parish_code"), text("admin_parish_token"), text("member_name"), text("member_phone"),
            text("member_group")
        )
    }

    fun saveModules(modules: ModulesConfig) = save { putInt("modules", bitsOf(modules)) }

    /** isDefault stays true only while the PIN is the one the app ships with. */
    fun savePin(pin: String, isDefault: Boolean) {
        prefs.edit().putString("minister_pin", pin).putBoolean("is_default_minister_pin", isDefault).apply()
    }

    /** A new PIN is 4 to 8 digits; anything else is refused with IllegalArgumentException and nothing is saved. */
    fun changeMinisterPin(pin: String) {
        require(pin.length in 4..8 && pin.all(Char::isDigit)) { "PIN must be 4-8 digits" }
        savePin(pin, false)
        settingsState.value = loadSettings()
    }

    /** The PIN dialog's check: the saved PIN, or the default one until it is changed. */
    fun verifyPin(pin: String) = pin == (prefs.getString("minister_pin", null) ?: DEFAULT_MINISTER_PIN)

    /** The records-sync worker's last line, with its time, shown as the last sync status. */
    fun addLog(message: String) = save {
        putString("last_sync_status", SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(Date()) + " " + message)
    }

    /** The records-sync settings form: the mode, the custom backend and the Firestore project. */
    fun saveSyncSettings(mode: SyncMode, endpointUrl: String, apiToken: String, projectId: String, apiKey: String) = save {
        putString("sync_mode", mode.name).putString("sync_endpoint_url", endpointUrl).putString("sync_api_token", apiToken)
            .putString("firestore_project_id", projectId).putString("firestore_api_key", apiKey)
    }

    /** The setup wizard's finish: role, modules, parish name and English edition; setup is then done. */
    fun completeSetup(role: RolePreset, modules: ModulesConfig, parishName: String, edition: BibleEdition) = save {
        putString("user_role_preset", role.key).putInt("modules", bitsOf(modules)).putString("parish_name", parishName)
            .putString(KEY_EDITION, edition.code).putBoolean("onboarding_completed", true)
    }

    /** The user accepted the camera disclosure of the ID scan. */
    fun acceptCameraDisclosure() = save { putBoolean("camera_disclosure_accepted", true) }

    fun saveEnglishEdition(edition: BibleEdition) = save { putString(KEY_EDITION, edition.code) }

    /** The parish joined by code. */
    fun saveConnectedParish(parish: RemoteParishSummary) = save {
        putString("connected_parish_code", parish.parishCode).putString("connected_parish_name", parish.parishName)
            .putString("connected_parish_unit", parish.unitName).putString("connected_parish_country", parish.countryName)
            .putString("connected_parish_clergy", parish.clergyName).putString("connected_parish_phone", parish.contactPhone)
    }

    /** The parish hub this device hosts: its join code and the admin token that updates it. */
    fun saveHostedParish(parishCode: String, adminToken: String) = save {
        putString("admin_parish_code", parishCode).putString("admin_parish_token", adminToken)
    }

    /** The hosted hub's profile as the Host tab gives it; the country brings its region and time zone. */
    fun saveParishProfile(presbytery: String, presidingMinister: String, assistantName: String, parishPhone: String, parishCity: String, country: CountryOption) = save {
        putString("presbytery", presbytery).putString("presiding_minister", presidingMinister).putString("assistant_name", assistantName)
            .putString("parish_phone", parishPhone).putString("parish_city", parishCity).putString("country_code", country.code)
            .putString("country_name", country.name).putString("region_scope", country.region).putString("time_zone_id", country.timezone)
    }

    /** The member's name, phone and local group as last sent with a request to the clergy. */
    fun saveMemberDetails(name: String, phone: String, group: String) = save {
        putString("member_name", name).putString("member_phone", phone).putString("member_group", group)
    }

    private fun save(changes: SharedPreferences.Editor.() -> SharedPreferences.Editor) {
        prefs.edit().changes().apply()
        settingsState.value = loadSettings()
    }

    companion object {
        /** One prefs file for the parish settings and the study data (NoteRepository). */
        const val PREFS_NAME = "pcea_settings"
        const val KEY_EDITION = "english_edition"
        const val DEFAULT_MINISTER_PIN = "1234"

        /** The one settings state of each app. */
        private val states = WeakHashMap<Context, MutableStateFlow<ParishSettings>>()

        // Bit i is the i-th flag in ModulesConfig's field order (clergyTimetable first, dictionary last).
        @JvmStatic
        fun bitsOf(m: ModulesConfig) = listOf(
            m.clergyTimetable, m.churchConnect, m.doorRegister, m.clergySignOff, m.parishRoll, m.reportsAndSync,
            m.bible, m.hymnal, m.serviceBook, m.lessons, m.heritage, m.notesSync, m.dictionary
        ).foldIndexed(0) { i, bits, on -> if (on) bits or (1 shl i) else bits }

        @JvmStatic
        fun modulesOf(bits: Int) = BooleanArray(13) { bits and (1 shl it) != 0 }.let {
            ModulesConfig(it[0], it[1], it[2], it[3], it[4], it[5], it[6], it[7], it[8], it[9], it[10], it[11], it[12])
        }
    }
}
