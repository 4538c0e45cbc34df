package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Star
import androidx.compose.ui.graphics.vector.ImageVector
import app.data.loader.Screen
import app.parish.CatalogInitializer
import viewmodel.AppScreen

/** The app's icons, each made once on first use by its CatalogInitializer kind; Material's where the app has none. */
object AppIcons {
    private val catalog = (1..17).associateWith { lazy { CatalogInitializer(it).a() as ImageVector } }

    /** CatalogInitializer's kind: 1 AppsGrid, 2 ServiceBook, 3 Lessons, 4 DoorBook, 5 BookmarkFilled, 6 BookmarkOutline, 7 Highlight, 8 Note, 9 Copy, 10 PeopleRoll, 11 ReportsDoc, 12 CalendarClock, 13 AlarmBell, 14 ChurchConnect, 15 TuneModules, 16 OpenBible, 17 Hymnal. */
    fun catalog(kind: Int): ImageVector = catalog.getValue(kind).value

    fun of(screen: AppScreen): ImageVector = when (screen) {
        AppScreen.HOME -> Icons.Filled.Home
        AppScreen.TIMETABLE -> catalog(12)
        AppScreen.CHURCH_CONNECT -> catalog(14)
        AppScreen.DOOR_REGISTER -> catalog(4)
        AppScreen.SIGN_OFF -> Icons.Filled.CheckCircle
        AppScreen.HYMNAL -> catalog(17)
        AppScreen.BIBLE -> catalog(16)
        AppScreen.MORE -> catalog(1)
    }

    fun of(section: Screen): ImageVector = when (section) {
        Screen.HUB -> catalog(1)
        Screen.TIMETABLE -> catalog(12)
        Screen.CHURCH_CONNECT -> catalog(14)
        Screen.MODULES_SETUP -> catalog(15)
        Screen.SERVICE_BOOK -> catalog(2)
        Screen.LESSONS -> catalog(3)
        Screen.HERITAGE -> Icons.Filled.Star
        Screen.NOTES_SYNC -> Icons.Filled.Refresh
        Screen.PARISH_ROLL -> catalog(10)
        Screen.REPORTS_SETUP -> catalog(11)
        Screen.ABOUT -> Icons.Filled.Info
    }
}
