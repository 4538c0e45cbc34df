/*
 * Builds the parish screens: a weekday timetable with its event editor, and Church Connect, with
 * tabs to find, join or host a parish and to exchange requests with the clergy. Data comes from
 * flows on shell.vm that are collected as state. Writes go through ViewModelActionReference with
 * an index offset by actionBase, so the same screens use one block of indices in the bottom bar
 * and another in the More hub. Dialogs show while remembered states such as picked, adding,
 * selected or writing are set, and they close by clearing those states. Event times use one shared
 * formatter and are grouped by Calendar weekday.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.FilterChip
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.data.loader.ActionHandler
import app.data.loader.ClergyDeskCheck
import app.data.loader.ConnectionState
import app.data.loader.LazyColumnListContent
import app.data.loader.ShowPickerAction
import app.data.loader.SubmitFormAction
import app.data.loader.TimetableEventCard
import app.data.loader.TimetableItemContent
import app.data.loader.WorkspaceMode
import app.notes.EventActionCallback
import app.notes.LabelTextContent
import app.parish.CatalogInitializer
import app.parish.CountryCatalog
import app.parish.RemoteChurchRequest
import app.ui.actions.MultiActionFunction
import app.ui.actions.SearchLaunchFunction
import app.ui.actions.ViewModelActionReference
import com.caldalia.fgckcommunion.data.local.TimetableEvent
import kotlinx.coroutines.CoroutineScope
import runtime.ComposeKt
import runtime.TimeState
import ui.CountryRows
import ui.FilterFormKt
import viewmodel.AppScreen
import widgets.TimetableItem
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/** The view-model action indices these screens use: 0 to 5 in the bottom bar's screens, their twins 12 to 17 in the More hub. */
private fun actionBase(shell: Shell) = if (shell.vm.screen.value == AppScreen.MORE) 12 else 0

/**
 * One formatter shared by all these screens, in the default locale and time zone: weekday, day,
 * short month, year and 12-hour time with AM/PM.
 */
private val dateTime = SimpleDateFormat("EEE d MMM yyyy, h:mm a")

/**
 * Returns Calendar's day of week in the default time zone, 1 for Sunday through 7 for Saturday;
 * the events and the day selector are matched on this value.
 */
private fun weekday(timeMs: Long) = Calendar.getInstance().apply { timeInMillis = timeMs }.get(Calendar.DAY_OF_WEEK)

/**
 * A text field bound to a state that must hold a String; every edit writes straight back.
 */
@Composable
private fun Field(label: String, state: v0.V_2) = OutlinedTextField(state.value as String, { state.value = it }, label = { Text(label) })

/**
 * The whole row is toggleable and the checkbox has no handler of its own, so a tap anywhere flips
 * the state. Any value that is not exactly true counts as off.
 */
@Composable
private fun Toggle(label: String, state: v0.V_2) = Row(Modifier.toggleable(state.value == true, onValueChange = { state.value = it }), verticalAlignment = Alignment.CenterVertically) {
    Checkbox(state.value == true, null)
    Text(label)
}

/**
 * The clergy timetable: a day selector, the events of the day chosen (a click picks one for edit,
 * Done marks it), the event editor, and the test alarm.
 */
@Composable
fun TimetableScreen(shell: Shell) {
    val vm = shell.vm
    val events by vm.timetableEvents.collectAsState()
    // Recomputed on each composition from the current screen, so the action indices follow whether
    // this screen sits in the More hub.
    val base = actionBase(shell)
    // The selected weekday starts at today's Calendar value, from 1 to 7.
    val day = remember { v0.a0_2(mutableIntStateOf(weekday(System.currentTimeMillis()))) }
    // The event picked for editing, or null; together with adding, it decides whether the editor
    // shows.
    val picked = remember { ComposeKt.mutableStateOf(null) }
    val adding = remember { ComposeKt.mutableStateOf(false) }
    // Keyed on base, so every item's done toggle gets action base + 2 after a move between the bar
    // and the hub.
    val toggle = remember(base) { ViewModelActionReference(vm, base + 2) }
    Column(Modifier.padding(8.dp)) {
        Row {
            // Clears any picked event first, so the editor opens blank.
            Button({ picked.value = null; adding.value = true }) { Text("Add event") }
            // Runs action base + 3 with true.
            TextButton({ ViewModelActionReference(vm, base + 3).invoke(true) }) { Text("Test alarm") }
        }
        // Remembered without keys; the day, picked and adding states it captures are themselves
        // remembered, so they stay the same objects.
        val dayCard = remember { D0.i(-632812321, TimetableItemContent(day, picked, adding), true) }
        // Seven day cards are built by TimetableItemContent, one per item index from 0 to 6.
        LazyRow { items(7, itemContent = dayCard.composable()) }
        // Only the weekday is compared, so events from any week show on their weekday. For
        // example, a Monday event has weekday 2 and is listed only while day is 2.
        val listed = events.filter { weekday(it.startTimeMs) == day.intValue }
        if (listed.isEmpty()) Text("No events on this day")
        LazyColumn {
            // Keyed by event id, so rows keep their state as the list changes.
            items(listed, key = { it.id }) { event ->
                val subtitle = dateTime.format(Date(event.startTimeMs)) + if (event.location.isBlank()) "" else " · " + event.location
                // The click handler is remembered per event and receives picked, so a click can
                // choose that event for editing.
                TimetableItem(event, event.title, subtitle, remember(event) { EventActionCallback(11, event, picked) }, toggle)
            }
        }
    }
    // The editor opens for a picked event or when adding is set; since Add event clears picked, a
    // new event always starts blank.
    val event = picked.value as TimetableEvent?
    if (event != null || adding.value == true) EventEditor(shell, event, base, day, picked, adding)
}

/** The event editor: a new event, or the one picked; Save through TimetableEventCard, the picked one deleted from here. */
@Composable
private fun EventEditor(shell: Shell, event: TimetableEvent?, base: Int, day: v0.a0_2, picked: v0.V_2, adding: v0.V_2) {
    val vm = shell.vm
    // Every field is keyed on the event, so picking another event re-seeds them all; a new event
    // starts from the defaults shown.
    val title = remember(event) { ComposeKt.mutableStateOf(event?.title ?: "") }
    val category = remember(event) { ComposeKt.mutableStateOf(event?.category ?: "Service") }
    val start = remember(event) {
        // The default is the start of the next whole hour since the epoch. For example, 10:20
        // truncates to hour 10 and becomes 11:00, which is exact in any time zone with a
        // whole-hour offset.
        TimeState(mutableLongStateOf(event?.startTimeMs ?: (System.currentTimeMillis() / 3_600_000 + 1) * 3_600_000))
    }
    val location = remember(event) { ComposeKt.mutableStateOf(event?.location ?: "") }
    // A new event defaults to the presiding minister from the parish settings.
    val assignedTo = remember(event) { ComposeKt.mutableStateOf(event?.assignedTo ?: vm.parishSettings.value.presidingMinister) }
    val notes = remember(event) { ComposeKt.mutableStateOf(event?.notes ?: "") }
    val recurrence = remember(event) { ComposeKt.mutableStateOf(event?.recurrence ?: "NONE") }
    // Saving uses action base itself.
    val save = remember(base) { ViewModelActionReference(vm, base) }
    // Clears both states, so neither one keeps the editor open.
    val close = { picked.value = null; adding.value = false }
    // The card holds every field state plus picked, day and adding, and it is handed on to build
    // the confirm button.
    val card = TimetableEventCard(event, save, title, category, start, location, assignedTo, notes, recurrence, picked, day, adding)
    AlertDialog(
        onDismissRequest = close,
        confirmButton = D0.o_2.d(-1_224_400_530, card, v0.n_2.wrap(currentComposer)).composable<@Composable () -> Unit>(),
        dismissButton = {
            Row {
                // Delete shows only for an existing event; it runs action base + 1 with the event
                // id and then closes.
                if (event != null) TextButton({ ViewModelActionReference(vm, base + 1).invoke(event.id); close() }) { Text("Delete") }
                TextButton(close) { Text("Cancel") }
            }
        },
        title = { Text(if (event == null) "New event" else "Edit event") },
        text = {
            Column(Modifier.verticalScroll(rememberScrollState())) {
                Field("Title", title)
                Field("Category", category)
                // Shows the shared start state, which both pickers below receive.
                Text("Starts " + dateTime.format(Date(start.longValue)))
                Row {
                    // Both pickers get the activity and the start state, differ only by 0 and 1,
                    // and are remembered per state.
                    TextButton(remember(start) { ShowPickerAction(shell.activity, start, 0) }::invoke) { Text("Pick date") }
                    TextButton(remember(start) { ShowPickerAction(shell.activity, start, 1) }::invoke) { Text("Pick time") }
                }
                Field("Location", location)
                Field("Assigned to", assignedTo)
                Field("Notes", notes)
                Field("Recurrence", recurrence)
            }
        }
    )
}

/** Church connect: find a parish, join one by code, host the parish hub, and the requests to the clergy. */
@Composable
fun ChurchConnectScreen(shell: Shell) {
    // The tab starts on FIND.
    val view = remember { ComposeKt.mutableStateOf(ConnectionState.FIND) }
    val tabs = listOf(ConnectionState.FIND to "Find", ConnectionState.JOIN to "Join by code", ConnectionState.HOST to "Host a hub", ConnectionState.REQUESTS to "Requests")
    Column(Modifier.padding(8.dp)) {
        Row {
            for ((state, label) in tabs) {
                // Each tab's action is remembered at its place in the loop with its state and the
                // view; the current tab's label is bold.
                TextButton(remember { MultiActionFunction(22, state, view) }::a) { Text(label, fontWeight = if (view.value == state) FontWeight.Bold else null) }
            }
        }
        when (view.value as ConnectionState) {
            ConnectionState.FIND -> FindParish(shell)
            ConnectionState.JOIN -> JoinParish(shell)
            ConnectionState.HOST -> HostHub(shell)
            ConnectionState.REQUESTS -> Requests(shell)
        }
    }
}

/** Parishes by country (the catalogue's picker rows) and text, through SearchLaunchFunction, in FilterForm. */
@Composable
private fun FindParish(shell: Shell) {
    val vm = shell.vm
    val results by vm.parishResults.collectAsState()
    // The country list is built only on first composition.
    val countries = remember { CatalogInitializer(0).a() as List<*> }
    // Starts at the country saved in the parish settings.
    var country by remember { mutableStateOf(CountryCatalog.findByCode(vm.parishSettings.value.countryCode)) }
    var open by remember { mutableStateOf(false) }
    var query by remember { mutableStateOf("") }
    val search = remember { SearchLaunchFunction(shell.activity, 0) }
    // Search passes the country code and the current query. Clear empties both the query and the
    // view model's results. Picking a country closes the list.
    FilterFormKt.FilterForm(
        "Find a parish in ${country.flagEmoji()} ${country.name}", open, "Parish, town or clergy", countries, results,
        { search.k(country.code, query) }, { open = !open }, { query = ""; vm.parishResults.value = emptyList() },
        { query = it as String }, { country = CountryCatalog.findByCode(it as String); open = false },
        remember { LabelTextContent("Search", 1) }, v0.n_2.wrap(currentComposer), 0
    )
}

/** Joins a parish by its code; the parish joined and its public timetable. */
@Composable
private fun JoinParish(shell: Shell) {
    val vm = shell.vm
    val settings by vm.parishSettings.collectAsState()
    val timetable by vm.connectedTimetable.collectAsState()
    var code by remember { mutableStateOf("") }
    // Action base + 4 joins a parish by code.
    val join = remember { ViewModelActionReference(vm, actionBase(shell) + 4) }
    OutlinedTextField(code, { code = it }, label = { Text("Join code") })
    // The code is trimmed, so surrounding spaces never reach the join action.
    Button({ join.invoke(code.trim()) }) { Text("Join") }
    // The parish details and its public timetable show only once a connected parish code is
    // stored.
    if (settings.connectedParishCode.isNotBlank()) {
        Text(settings.connectedParishName, fontWeight = FontWeight.Bold)
        Text("${settings.connectedParishUnit} · ${settings.connectedParishCountry} · Code ${settings.connectedParishCode}")
        Text("Clergy: ${settings.connectedParishClergy} · ${settings.connectedParishPhone}")
        Text("Public timetable", fontWeight = FontWeight.Bold)
        for (item in timetable) Text("${item.title} · ${dateTime.format(Date(item.startTimeMs))} · ${item.location}")
    }
}

/** The parish hub this device hosts: register or update it, its join code shared, the timetable published to it. */
@Composable
private fun HostHub(shell: Shell) {
    val vm = shell.vm
    val settings by vm.parishSettings.collectAsState()
    // Public listing is on each time this tab is composed anew.
    val publicListing = remember { ComposeKt.mutableStateOf(true) }
    // Five states seeded once from the settings. Their order matters, because both the labels
    // below and the destructuring on save depend on it.
    val profile = remember {
        listOf(settings.presbytery, settings.presidingMinister, settings.assistantName, settings.parishPhone, settings.parishCity).map { ComposeKt.mutableStateOf(it) }
    }
    var country by remember { mutableStateOf(CountryCatalog.findByCode(settings.countryCode)) }
    var picking by remember { mutableStateOf(false) }
    Text("Parish: ${settings.parishName} · ${settings.countryName}")
    // zip pairs the labels with the states by position.
    for ((label, state) in listOf("Presbytery", "Presiding minister", "Assistant minister", "Parish phone", "City").zip(profile)) Field(label, state)
    TextButton({ picking = !picking }) { Text("Country: ${country.flagEmoji()} ${country.name}") }
    // The list is remembered only while picking is true; choosing a country closes it.
    if (picking) CountryRows(remember { CatalogInitializer(0).a() as List<*> }) { country = CountryCatalog.findByCode(it as String); picking = false }
    Toggle("List publicly", publicListing)
    Button({
        // The profile is saved before action base + 5 runs with the listing flag.
        val (presbytery, minister, assistant, phone, city) = profile.map { it.value as String }
        vm.repository.saveParishProfile(presbytery, minister, assistant, phone, city, country)
        ViewModelActionReference(vm, actionBase(shell) + 5).invoke(publicListing.value)
    }) {
        // A blank admin code means no hub is registered yet, so the button registers one;
        // otherwise it updates the hub.
        Text(if (settings.adminParishCode.isBlank()) "Register hub" else "Update hub")
    }
    if (settings.adminParishCode.isNotBlank()) {
        Text("Join code: ${settings.adminParishCode}", fontWeight = FontWeight.Bold)
        // Share hands the settings and the activity to MultiActionFunction with 7.
        Button(MultiActionFunction(7, settings, shell.activity)::a) { Text("Share code") }
        Button(vm::publishTimetable) { Text("Publish timetable") }
    }
}

/** The requests to the clergy: a member's own and the form to send one, or the clergy desk's inbox and the answer. */
@Composable
private fun Requests(shell: Shell) {
    val vm = shell.vm
    val settings by vm.parishSettings.collectAsState()
    val requests by vm.churchRequests.collectAsState()
    // Starts in member mode.
    val mode = remember { ComposeKt.mutableStateOf(WorkspaceMode.MEMBER) }
    val selected = remember { ComposeKt.mutableStateOf(null) }
    val writing = remember { ComposeKt.mutableStateOf(false) }
    val clergyDesk = mode.value == WorkspaceMode.CLERGY_DESK
    // Reruns whenever the mode or the admin parish code changes. ClergyDeskCheck gets whether an
    // admin token exists, the settings, a loader of the clergy requests and the mode.
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(
        mode.value, settings.adminParishCode,
        block = ClergyDeskCheck(settings.adminParishToken.isNotBlank(), settings, { vm.loadChurchRequests(true) }, mode, null) as suspend CoroutineScope.() -> Unit
    )
    // In member mode with a joined parish, loads the member's requests; reruns when the mode or
    // the joined code changes.
    LaunchedEffect(mode.value, settings.connectedParishCode) {
        if (!clergyDesk && settings.connectedParishCode.isNotBlank()) vm.loadChurchRequests(false)
    }
    Row {
        TextButton({ mode.value = WorkspaceMode.MEMBER }) { Text("My requests", fontWeight = if (clergyDesk) null else FontWeight.Bold) }
        TextButton({ mode.value = WorkspaceMode.CLERGY_DESK }) { Text("Clergy desk", fontWeight = if (clergyDesk) FontWeight.Bold else null) }
        // Only member mode offers a new request.
        if (!clergyDesk) Button({ writing.value = true }) { Text("New request") }
    }
    LazyColumn(Modifier.padding(top = 4.dp)) {
        // A row click runs MultiActionFunction with 8 on that request and the selection.
        LazyColumnListContent(requests, mode, { MultiActionFunction(8, it, selected).a() }, dateTime, selected).invoke(e0.h_2(this))
    }
    val request = selected.value as RemoteChurchRequest?
    if (clergyDesk && request != null) AnswerDialog(shell, request, selected)
    if (writing.value == true) RequestForm(shell, writing)
}

/** The clergy's answer to a request (ActionHandler), and a call to the requester. */
@Composable
private fun AnswerDialog(shell: Shell, request: RemoteChurchRequest, selected: v0.V_2) {
    val vm = shell.vm
    // Status and response are keyed on the request, so another request re-seeds them from its own
    // values.
    val status = remember(request) { ComposeKt.mutableStateOf(request.status) }
    val response = remember(request) { ComposeKt.mutableStateOf(request.clergyResponse) }
    val addToTimetable = remember(request) { ComposeKt.mutableStateOf(false) }
    val publish = remember(request) { ComposeKt.mutableStateOf(false) }
    // Forwards six arguments to the view model; the casts require a request, two Strings, a
    // Boolean, a Long and a Boolean.
    val answer = remember {
        u4.i { r, s, t, add, startMs, pub -> vm.answerChurchRequest(r as RemoteChurchRequest, s as String, t as String, add as Boolean, startMs as Long, pub as Boolean) }
    }
    AlertDialog(
        onDismissRequest = { selected.value = null },
        confirmButton = { Button(remember(request) { ActionHandler(answer, request, status, response, addToTimetable, publish, selected) }::a) { Text("Send answer") } },
        dismissButton = { TextButton({ selected.value = null }) { Text("Close") } },
        title = { Text("${request.requestType} from ${request.requesterName}") },
        text = {
            Column {
                Text(request.details)
                Row {
                    // At most one of CONFIRMED or DECLINED is selected; any other status leaves
                    // both unselected.
                    for (choice in listOf("CONFIRMED", "DECLINED")) FilterChip(status.value == choice, { status.value = choice }, { Text(choice) })
                }
                Field("Response", response)
                Toggle("Add to timetable", addToTimetable)
                Toggle("Publish timetable", publish)
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(request.requesterPhone)
                    // Call hands the activity and the request to MultiActionFunction with 9.
                    TextButton(MultiActionFunction(9, shell.activity, request)::a) { Text("Call") }
                }
            }
        }
    )
}

/** A member's request to the clergy of the parish joined (SubmitFormAction). */
@Composable
private fun RequestForm(shell: Shell, writing: v0.V_2) {
    val vm = shell.vm
    // Read once rather than collected, so the member defaults are taken when the form is composed.
    val s = vm.parishSettings.value
    val fields = remember {
        // Name, phone and group are prefilled from the member settings; the type, preferred time
        // and details start empty.
        listOf("Request type" to "", "Your name" to s.memberName, "Phone" to s.memberPhone, "Local group" to s.memberGroup, "Preferred date and time" to "", "Details" to "")
            .map { it.first to ComposeKt.mutableStateOf(it.second) }
    }
    val submit = remember {
        // The casts require every field to hold a String.
        u4.i { type, name, phone, group, preferred, details ->
            vm.submitChurchRequest(type as String, name as String, phone as String, group as String, preferred as String, details as String)
        }
    }
    // Keeps the field order, so f[0] through f[5] run from request type to details.
    val f = fields.map { it.second }
    AlertDialog(
        onDismissRequest = { writing.value = false },
        confirmButton = { Button(remember { SubmitFormAction(submit, f[0], f[1], f[2], f[3], f[4], f[5], writing) }::a) { Text("Send request") } },
        dismissButton = { TextButton({ writing.value = false }) { Text("Cancel") } },
        title = { Text("Request to ${s.connectedParishName}") },
        text = { Column { for ((label, state) in fields) Field(label, state) } }
    )
}
