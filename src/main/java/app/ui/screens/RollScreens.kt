/*
 * The door register, the minister's communion sign-off and the parish roll, all reading members
 * and registrations from the shell's view model. The door register matches the card field against
 * the roll and registers a member, or a visitor when a name is typed, then lists today's
 * registrations by district. The sign-off screen toggles a registration's sign-off behind a PIN
 * dialog, or signs a whole district. The parish roll adds, edits, deletes and imports members
 * through dialogs. Form fields are remembered states passed down by reference, so ScanIdButton
 * fills the same card and name fields that a form shows.
 */
package app.ui.screens

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.FilterChip
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.core.content.ContextCompat
import app.data.loader.ActionHandler
import app.data.loader.HubTileLambdas
import app.data.loader.LazyColumnContent
import app.data.loader.LazyRowContent
import app.data.loader.MemberCardContent
import app.data.loader.PinSubmitAction
import app.data.loader.ResetFilterAction
import app.data.loader.SetFixedValueAction
import app.notes.EventActionCallback
import app.notes.LabelTextContent
import app.ui.actions.MultiActionFunction
import app.ui.actions.ViewModelActionReference
import app.ui.theme.AppColors
import com.caldalia.fgckcommunion.data.local.ChurchDistrict
import com.caldalia.fgckcommunion.data.local.CommunicantMember
import com.caldalia.fgckcommunion.data.local.CommunionRegistration
import mlkit.scan.BarcodeAnalyzer
import mlkit.scan.OverlayPoint
import mlkit.scan.ScanHandler
import mlkit.scan.ScanResultFiller
import y.CameraStandIn
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

// The parish roll, the door register and the communion sign-off, with the ID scan their member forms use.

@Composable
private fun state(initial: Any?) = remember { runtime.ComposeKt.mutableStateOf(initial) }

/**
 * The state is untyped and cast to String, so every state passed in must start as a string, as the
 * "" states here do; password hides the typed characters.
 */
@Composable
private fun Field(state: v0.V_2, label: String, password: Boolean = false) = OutlinedTextField(
    value = state.value as String, onValueChange = { state.value = it }, label = { Text(label) }, modifier = Modifier.fillMaxWidth(),
    visualTransformation = if (password) PasswordVisualTransformation() else androidx.compose.ui.text.input.VisualTransformation.None,
)

/** A decompiled composable lambda drawn in place. */
@Composable
private fun Show(content: D0.i) = content.composable<@Composable () -> Unit>()()

/** A filter or district chip (LazyTitleContent, LazyItemBuilder). */
@Composable
fun RollChip(label: String, selected: Boolean, onClick: () -> Any?) {
    // The value that onClick returns is dropped, so actions that return something fit here too.
    FilterChip(selected = selected, onClick = { onClick() }, label = { Text(label) }, modifier = Modifier.padding(end = 6.dp))
}

@Composable
fun SectionHeader(text: String) {
    // Used as a section title; primary color and top padding set it apart from the rows below.
    Text(text, fontWeight = FontWeight.SemiBold, color = Color(AppColors.primary.toULong()), modifier = Modifier.padding(top = 8.dp))
}

/** A member's or registration's row; tapping it runs onClick where there is one. */
@Composable
fun RecordRow(title: String, detail: String, onClick: (() -> Any?)?) {
    // Without onClick the row is not clickable at all; the sign-off list passes null and leaves
    // the work to its Sign button.
    Column(Modifier.fillMaxWidth().then(if (onClick != null) Modifier.clickable { onClick() } else Modifier).padding(vertical = 6.dp)) {
        Text(title, fontWeight = FontWeight.SemiBold)
        Text(detail)
    }
}

/**
 * Locale.US keeps the weekday and month abbreviations in English whatever the device locale; the
 * pattern gives a weekday, day, month abbreviation and four-digit year.
 */
private val dateFormat = SimpleDateFormat("EEE d MMM yyyy", Locale.US)

@Composable
private fun ServiceLine(shell: Shell) {
    val service by shell.vm.communionService.collectAsState()
    // With no service open, the hint is shown in place of a title and date.
    Text(service?.let { "${it.title} · ${dateFormat.format(Date(it.serviceDateMs))}" } ?: "No service open today: the first registration opens one")
}

/** The door register: a member of the roll, or a visitor, registered for today's communion service. */
@Composable
fun DoorRegisterScreen(shell: Shell) {
    val vm = shell.vm
    val members by vm.members.collectAsState()
    val registrations by vm.registrations.collectAsState()
    // The card field is also the search box: what is typed filters the member matches below.
    val card = state("")
    val name = state("")
    // "ALL" shows every registration, "VISITORS" those with a blank district, and any other value
    // one district by name.
    val filter = state("ALL")
    // The districts are recomputed only when the member list changes.
    val districts = remember(members) { vm.districts() }
    val register = remember { ViewModelActionReference(vm, 6) }
    Column(Modifier.padding(12.dp)) {
        Text("Door Register", fontWeight = FontWeight.Bold)
        ServiceLine(shell)
        Field(card, "Card Number")
        Field(name, "Full Name")
        Row {
            ScanIdButton(shell, card, name)
            // Disabled until the card field holds something other than blanks.
            Button(enabled = (card.value as String).isNotBlank(), modifier = Modifier.padding(start = 8.dp), onClick = {
                val number = (card.value as String).trim()
                val member = members.firstOrNull { it.b == number }
                when {
                    // The trimmed number must equal a member's b exactly, so " 42 " finds 42.
                    // Otherwise a typed name registers a visitor with that number, and without a
                    // name only a message is shown. Both fields are cleared in every branch.
                    member != null -> register.invoke(member)
                    (name.value as String).isNotBlank() -> vm.registerVisitor(number, name.value as String)
                    else -> vm.showMessage("No member has card $number: type the visitor's name")
                }
                card.value = ""
                name.value = ""
            }) { Text("Register Card") }
        }
        // The district chips write into the same filter state that the registration list below
        // reads.
        LazyRow { LazyRowContent(districts, filter, 0).invoke(e0.h_2(this)) }
        val query = (card.value as String).trim()
        // Members match when b or c contains the trimmed text, ignoring case.
        val matches = members.filter { it.b.contains(query, true) || it.c.contains(query, true) }
        val shown = registrations.filter {
            when (filter.value) {
                "ALL" -> true
                "VISITORS" -> it.district.isBlank()
                else -> it.district == filter.value
            }
        }
        LazyColumn {
            // The registered card numbers are gathered into a set on each recomposition and passed
            // with the matches, all and filtered registrations, the card field, the register
            // action and the date format.
            LazyColumnContent(matches, registrations, shown, card, registrations.map { it.cardNumber }.toSet(), register, dateFormat).invoke(e0.h_2(this))
        }
    }
}

/** The minister's sign-off of today's registrations: one at a time behind the PIN, or a whole district. */
@Composable
fun SignOffScreen(shell: Shell) {
    val vm = shell.vm
    val members by vm.members.collectAsState()
    val registrations by vm.registrations.collectAsState()
    // "PENDING" lists unsigned registrations, "SIGNED" signed ones.
    val filter = state("PENDING")
    // The registration awaiting the PIN; it is cleared after every PIN attempt, right or wrong.
    val selected = state(null)
    val pinOpen = state(false)
    val pin = state("")
    // The district name for the batch dialog; null hides the dialog.
    val batch = state(null)
    val districts = remember(members) { vm.districts() }
    // Remembered once, but selected.value is read at call time, so the callback sees whichever
    // registration was picked last.
    val onPin = remember {
        u4.c_2 {
            // The selected registration goes to reference 7 only if verifyPin accepts the PIN;
            // with no selection nothing happens.
            if (vm.repository.verifyPin(it as String)) (selected.value as CommunionRegistration?)?.let(ViewModelActionReference(vm, 7)::invoke)
            else vm.showMessage("Wrong PIN")
            selected.value = null
            Unit
        }
    }
    // Picking a district stores only its name, which opens the batch dialog below.
    val onPickDistrict = remember { u4.c_2 { batch.value = (it as ChurchDistrict).name; Unit } }
    Column(Modifier.padding(12.dp)) {
        Text("Communion Sign-off", fontWeight = FontWeight.Bold)
        ServiceLine(shell)
        Row {
            RollChip("Pending", filter.value == "PENDING", SetFixedValueAction(27, filter))
            RollChip("Signed", filter.value == "SIGNED", SetFixedValueAction(28, filter))
        }
        LazyRow {
            // One batch button for each district of the roll.
            items(districts) { TextButton(onClick = MultiActionFunction(19, onPickDistrict, it)::a) { Text("Batch: ${it.name}") } }
        }
        Column {
            // A registration is listed when its ministerSigned flag equals whether the filter is
            // "SIGNED".
            for (registration in registrations.filter { it.ministerSigned == (filter.value == "SIGNED") }) {
                Row(Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
                    Column(Modifier.weight(1f)) {
                        // A blank district is shown as "Visitor".
                        RecordRow(registration.fullName, registration.cardNumber + "  •  " + registration.district.ifBlank { "Visitor" }, null)
                        if (registration.ministerSigned) Show(D0.i(-1, LabelTextContent("Signed", 17), true))
                    }
                    // Sign and Unsign both go through the same PIN dialog: the row is stored as
                    // selected, any earlier PIN is cleared, then the dialog opens.
                    Button(onClick = {
                        EventActionCallback(6, registration, selected).invoke()
                        pin.value = ""
                        pinOpen.value = true
                    }) { Text(if (registration.ministerSigned) "Unsign" else "Sign") }
                }
            }
        }
    }
    // pinOpen holds Any, hence the comparison with true.
    if (pinOpen.value == true) AlertDialog(
        onDismissRequest = { pinOpen.value = false },
        title = { Show(HubTileLambdas.pinDialogTitle) },
        text = { Field(pin, "PIN", password = true) },
        confirmButton = { Button(onClick = PinSubmitAction(onPin, pin, pinOpen, 0)::a) { Text("Confirm") } },
        dismissButton = { TextButton(onClick = { pinOpen.value = false }) { Text("Cancel") } },
    )
    (batch.value as String?)?.let { district ->
        AlertDialog(
            onDismissRequest = { batch.value = null },
            title = { Show(D0.i(-2, LabelTextContent(district, 10), true)) },
            confirmButton = { Button(onClick = { ViewModelActionReference(vm, 8).invoke(district); batch.value = null }) { Text("Sign All") } },
            dismissButton = { TextButton(onClick = { batch.value = null }) { Text("Cancel") } },
        )
    }
}

/** The parish roll: members on their cards, added, edited, deleted or imported from CSV. */
@Composable
fun ParishRollScreen(shell: Shell) {
    val vm = shell.vm
    val members by vm.members.collectAsState()
    val registrations by vm.registrations.collectAsState()
    val editing = state(null)
    val formOpen = state(false)
    val importOpen = state(false)
    val csv = state("")
    // Five field states in a fixed order; the destructuring below and the edit copy depend on that
    // order.
    val fields = List(5) { state("") }
    val (card, name, district, phone, gender) = fields
    // The same reference 6 as the door register's register action, handed to each member card.
    val onSign = remember { u4.c_2 { ViewModelActionReference(vm, 6).invoke(it) } }
    // Choosing a member copies its b, c, d and e into the first four fields, clears the gender
    // field, then opens the form.
    LaunchedEffect(editing.value) {
        (editing.value as CommunicantMember?)?.let {
            listOf(it.b, it.c, it.d, it.e, "").forEachIndexed { i, value -> fields[i].value = value }
            formOpen.value = true
        }
    }
    // Any close of the form clears editing, so the next Add has no member, and picking the same
    // member again starts the effect above once more.
    LaunchedEffect(formOpen.value) { if (formOpen.value == false) editing.value = null }
    Column(Modifier.padding(12.dp)) {
        Text("Parish Roll", fontWeight = FontWeight.Bold)
        Row {
            // Add clears all five fields first, so nothing from an earlier edit is left in the
            // form.
            Button(onClick = { fields.forEach { it.value = "" }; formOpen.value = true }) { Text("Add Member") }
            Button(onClick = { csv.value = ""; importOpen.value = true }, modifier = Modifier.padding(start = 8.dp)) { Text("Import CSV") }
        }
        LazyColumn {
            // Rows are keyed by each member's a, so they keep their remembered state when the list
            // changes order.
            items(members, key = { it.a }) { member ->
                val signed = remember(member, registrations) { vm.signedThisYear(member) }
                // signed is remembered per member and recomputed when that member or the
                // registrations change; the card content also gets the sign action and the editing
                // state.
                Card(Modifier.fillMaxWidth().padding(vertical = 4.dp), content = D0.o_2.d(-1, MemberCardContent(member, onSign, signed, editing), v0.n_2.wrap(currentComposer)).composable<@Composable ColumnScope.() -> Unit>())
            }
        }
    }
    // Confirming passes the raw CSV text to reference 28 and closes the dialog.
    if (importOpen.value == true) AlertDialog(
        onDismissRequest = { importOpen.value = false },
        title = { Text("Import CSV") },
        text = { Column { Text("card number, full name, district, phone: one member a line"); Field(csv, "CSV") } },
        confirmButton = { Button(onClick = { ViewModelActionReference(vm, 28).invoke(csv.value); importOpen.value = false }) { Text("Import") } },
        dismissButton = { TextButton(onClick = { importOpen.value = false }) { Text("Cancel") } },
    )
    // One dialog serves add and edit: a null editing state means Add.
    if (formOpen.value == true) {
        val member = editing.value as CommunicantMember?
        val save = remember(member) {
            // Rebuilt when the edited member changes; the member's a, or null when adding, goes
            // first to saveMember.
            u4.h_2 { number, fullName, place, tel, sex -> vm.saveMember(member?.a, number as String, fullName as String, place as String, tel as String, sex as String) }
        }
        // The district chips below are recomputed only when the roll changes.
        val districts = remember(members) { vm.districts() }
        AlertDialog(
            onDismissRequest = { formOpen.value = false },
            title = { Text(if (member == null) "Add Member" else "Edit Member") },
            text = {
                Column {
                    Field(card, "Card Number")
                    Field(name, "Full Name")
                    Field(district, "District")
                    // The chips share the district field's state, so picking a chip and typing
                    // both change one value.
                    LazyRow { LazyRowContent(districts, district, 1).invoke(e0.h_2(this)) }
                    Field(phone, "Phone")
                    Row {
                        // Gender is compared as "M" or "F" to decide which chip shows as selected.
                        RollChip("Male", gender.value == "M", ResetFilterAction(13, gender))
                        RollChip("Female", gender.value == "F", ResetFilterAction(14, gender))
                    }
                    // A scan fills this form's card and name fields.
                    ScanIdButton(shell, card, name)
                }
            },
            confirmButton = { Button(onClick = ActionHandler(save, name, card, district, phone, gender, formOpen, 1)::a) { Text("Save") } },
            dismissButton = {
                Row {
                    // Delete appears only for an existing member; closing the form also clears
                    // editing.
                    if (member != null) TextButton(onClick = { ViewModelActionReference(vm, 27).invoke(member); formOpen.value = false }) { Text("Delete") }
                    TextButton(onClick = { formOpen.value = false }) { Text("Cancel") }
                }
            },
        )
    }
}

/** The ID scan's outline: an ID card's shape in the middle of the preview. */
private val scanGuide = listOf(listOf(OverlayPoint(0.1f, 0.3f), OverlayPoint(0.9f, 0.3f), OverlayPoint(0.9f, 0.7f), OverlayPoint(0.1f, 0.7f), OverlayPoint(0.1f, 0.3f)))

/**
 * Scan ID: the camera disclosure is accepted and the camera permission granted first; then the
 * camera's frames go through BarcodeAnalyzer, whose result fills the card number and name.
 */
@Composable
private fun ScanIdButton(shell: Shell, card: v0.V_2, name: v0.V_2) {
    val settings by shell.vm.parishSettings.collectAsState()
    // Shows the camera disclosure dialog while true.
    val disclosure = state(false)
    val camera = state(false)
    // When the permission result comes back, a grant opens the camera and a refusal only shows a
    // message.
    val permission = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) {
        if (it) camera.value = true else shell.vm.showMessage("Camera permission denied")
    }
    // Opens the camera at once if the permission is held, otherwise asks for it and leaves the
    // rest to the callback above.
    val open = {
        if (ContextCompat.checkSelfPermission(shell.activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) camera.value = true
        else permission.launch(Manifest.permission.CAMERA)
    }
    // The disclosure is asked before any permission request; once accepted in the settings it is
    // skipped.
    Button(onClick = { if (settings.cameraDisclosureAccepted) open() else disclosure.value = true }) { Text("Scan ID") }
    // Confirming records the acceptance in the repository before open() runs.
    if (disclosure.value == true) AlertDialog(
        onDismissRequest = { disclosure.value = false },
        title = { Text("Camera") },
        text = { Text("Scan ID uses the camera to read a member's ID card or card barcode into this form. No picture is kept or sent.") },
        confirmButton = { Button(onClick = { disclosure.value = false; shell.vm.repository.acceptCameraDisclosure(); open() }) { Show(HubTileLambdas.consentLabel) } },
        dismissButton = { TextButton(onClick = { disclosure.value = false }) { Text("Decline") } },
    )
    // The camera dialog and its frame binding exist only while this flag is true.
    if (camera.value == true) {
        // ScanResultFiller gets the camera flag along with the two fields it fills.
        val onResult = remember { ScanResultFiller(card, name, camera) }
        // The frames are bound with a BarcodeAnalyzer when the dialog enters composition and
        // closed when it leaves, whether by Close, by dismissal or by the flag turning false.
        DisposableEffect(onResult) {
            val frames = CameraStandIn.bind(BarcodeAnalyzer(onResult))
            onDispose { frames.close() }
        }
        Dialog(onDismissRequest = { camera.value = false }) {
            Surface {
                Column(Modifier.padding(12.dp)) {
                    // The preview and the guide share one fixed 280dp square, with the guide drawn
                    // on top.
                    Box(Modifier.size(280.dp)) {
                        CameraStandIn.picture?.let { Image(it.asImageBitmap(), "Camera preview", Modifier.fillMaxSize()) }
                        // scanGuide's points are fractions of the box, from 0.1 to 0.9 across and
                        // 0.3 to 0.7 down; the last point repeats the first, which closes the
                        // outline.
                        Canvas(Modifier.fillMaxSize()) { ScanHandler(1, scanGuide).n(Q0.d_2(this)) }
                    }
                    Text("Hold the ID card or its barcode in the frame")
                    TextButton(onClick = { camera.value = false }) { Text("Close") }
                }
            }
        }
    }
}
