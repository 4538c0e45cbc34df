/*
 * Checks that PinSettingsRepository writes its settings to storage that a second instance reads
 * back whole. It also checks that the modules flow takes up a preset written straight to prefs,
 * and that a minister PIN change accepts 4 to 8 digits only. Every test reads the settings flow
 * after each write.
 */
package settings

import bible.BibleEdition
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import presets.RolePresetMapper

@RunWith(RobolectricTestRunner::class)
class PinSettingsRepositoryTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun setupAndSyncSettingsSurviveARestart() {
        val repository = PinSettingsRepository(context)
        val fresh = repository.settings.value
        assertEquals(SyncMode.LOCAL_ONLY, fresh.syncMode)
        assertFalse(fresh.onboardingCompleted)

        repository.completeSetup(RolePreset.CLERGY, RolePresetMapper.toModules(RolePreset.CLERGY), "St Andrew's", BibleEdition.STANDARD)
        repository.saveSyncSettings(SyncMode.FIREBASE_REST, "https://records.example/api", "token-1", "parish-db", "key-1")
        repository.addLog("Synced 2 record(s)")

        // A new repository over the same context stands for a restart, and must see everything the
        // first one saved.
        val restarted = PinSettingsRepository(context).settings.value
        // The first instance's settingsState must equal what the new instance loads, field for
        // field.
        assertEquals(repository.settingsState.value, restarted)
        assertEquals(RolePreset.CLERGY, restarted.userRole)
        assertTrue(restarted.modules.parishRoll && !restarted.modules.doorRegister)
        assertEquals("St Andrew's", restarted.parishName)
        assertEquals(BibleEdition.STANDARD, restarted.englishBibleEdition)
        assertEquals(SyncMode.FIREBASE_REST, restarted.syncMode)
        assertEquals("parish-db", restarted.firestoreProjectId)
        assertTrue(restarted.onboardingCompleted)
        assertTrue(restarted.lastSyncStatus.endsWith(" Synced 2 record(s)"))
        // The device id from the first read is kept, not made again.
        assertEquals(fresh.deviceId, restarted.deviceId)
    }

    @Test
    fun savingModulesTakesUpTheRolePresetWrittenBeforeIt() {
        // A role preset is applied as prefs "user_role_preset", then saveModules; the flow then has both.
        val repository = PinSettingsRepository(context)
        // Writes the role preset straight to prefs. saveModules then has to publish both it and
        // the modules in one settings value.
        repository.prefs.edit().putString("user_role_preset", RolePreset.MEMBER.key).apply()
        repository.saveModules(RolePresetMapper.toModules(RolePreset.MEMBER))
        val settings = repository.settings.value
        assertEquals(RolePreset.MEMBER, settings.userRole)
        assertFalse(settings.modules.clergyTimetable)
        assertTrue(settings.modules.bible && settings.modules.churchConnect)
    }

    @Test
    fun ministerPinChangeTakesFourToEightDigitsOnly() {
        val repository = PinSettingsRepository(context)
        assertTrue(repository.settings.value.isDefaultMinisterPin)
        assertTrue(repository.verifyPin(PinSettingsRepository.DEFAULT_MINISTER_PIN))
        // Each value is refused with IllegalArgumentException: three digits, nine digits, a
        // letter, and empty. The stored PIN stays the default.
        for (pin in listOf("123", "123456789", "12a4", "")) {
            assertThrows(IllegalArgumentException::class.java) { repository.changeMinisterPin(pin) }
        }
        assertTrue(repository.settings.value.isDefaultMinisterPin)

        // Five digits lie inside 4 to 8, so the change is accepted and the default PIN stops
        // working.
        repository.changeMinisterPin("40251")
        assertFalse(repository.settings.value.isDefaultMinisterPin)
        assertTrue(repository.verifyPin("40251"))
        assertFalse(repository.verifyPin(PinSettingsRepository.DEFAULT_MINISTER_PIN))
    }
}
