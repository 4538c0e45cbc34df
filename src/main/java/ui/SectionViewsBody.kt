package ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.data.loader.ContentSection
import settings.ModulesConfig
import viewmodel.AppScreen

/**
 * The home screen: the parish name, the day's counts of the modules that are on, and a shortcut to
 * each screen of the bottom bar ([open]) and to five hub sections. Its recompose lambda is the first
 * commit's ContentSection. Java calls it through SectionViews, with the one changed-flags word R8 left.
 */
@Composable
@NonRestartableComposable
fun contentSection(
    title: String, modules: ModulesConfig, upcomingEvents: Int, members: Int, registrations: Int, pendingRecords: Int,
    open: u4.c_2, openLessons: u4.a_2, openServiceBook: u4.a_2, openNotes: u4.a_2, openRoll: u4.a_2, openSync: u4.a_2
) {
    currentComposer.startRestartGroup(-1_514_310_020)
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(title.ifBlank { "Welcome" }, fontSize = 22.sp, fontWeight = FontWeight.Bold)
        if (modules.clergyTimetable) Text("Upcoming events: $upcomingEvents")
        if (modules.parishRoll) Text("Members on the roll: $members")
        if (modules.doorRegister) Text("Registered today: $registrations")
        if (modules.reportsAndSync) Text("Records waiting to sync: $pendingRecords")
        if (modules.bible) Button({ open.n(AppScreen.BIBLE) }) { Text("Open the Bible") }
        if (modules.hymnal) Button({ open.n(AppScreen.HYMNAL) }) { Text("Open the Hymnal") }
        if (modules.lessons) Button({ openLessons.a() }) { Text("Lessons") }
        if (modules.serviceBook) Button({ openServiceBook.a() }) { Text("Service Book") }
        if (modules.notesSync) Button({ openNotes.a() }) { Text("Study Notes") }
        if (modules.parishRoll) Button({ openRoll.a() }) { Text("Parish Roll") }
        if (modules.reportsAndSync) Button({ openSync.a() }) { Text("Records Sync") }
    }
    currentComposer.endRestartGroup()?.updateScope { c, _ ->
        ContentSection(title, modules, upcomingEvents, members, registrations, pendingRecords, open, openLessons, openServiceBook, openNotes, openRoll, openSync, 0)
            .k(v0.n_2.wrap(c), 0)
    }
}
