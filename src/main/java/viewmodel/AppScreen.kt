package viewmodel

/**
 * The app's top-level screens, one bottom-bar item each. ViewModelActionReference cases 18 and 19
 * read the ordinals 1 to 6 as the modules of these screens, so the order stays.
 */
enum class AppScreen(@JvmField val label: String) {
    HOME("Home"),
    TIMETABLE("Timetable"),
    CHURCH_CONNECT("Connect"),
    DOOR_REGISTER("Register"),
    SIGN_OFF("Sign-off"),
    HYMNAL("Hymnal"),
    BIBLE("Bible"),
    MORE("More")
}
