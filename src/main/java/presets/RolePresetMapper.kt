package presets

import settings.ModulesConfig
import settings.RolePreset

object RolePresetMapper {
    /**
     * A member gets the reading and study modules and church connect; clergy add the timetable,
     * sign-off and the parish roll; the full suite also has the door register and records sync.
     */
    @JvmStatic
    fun toModules(preset: RolePreset): ModulesConfig {
        val clergy = preset != RolePreset.MEMBER
        val full = preset == RolePreset.FULL_SUITE
        // clergyTimetable, churchConnect, doorRegister, clergySignOff, parishRoll, reportsAndSync,
        // then bible, hymnal, serviceBook, lessons, heritage, notesSync, dictionary.
        return ModulesConfig(clergy, true, full, clergy, clergy, full, true, true, true, true, true, true, true)
    }
}
