package settings

/** The role chosen in setup: [key] is kept in prefs under "user_role_preset", [label] is shown. */
enum class RolePreset(@JvmField val key: String, @JvmField val label: String) {
    MEMBER("member", "Member"),
    CLERGY("clergy", "Clergy"),
    FULL_SUITE("full_suite", "Full Suite")
}
