/*
 * Builds the Notes Sync screen and the note editors on top of the NoteRepository at
 * shell.vm.notes. NotesSyncScreen collects the repository's study state and uses an integer tab to
 * switch between Notebook and SyncSettings. Notebook lists active journal notes filtered by
 * category and verse notes sorted by SortKeyComparator. SyncSettings rebuilds and saves a whole
 * NotesSyncConfig on every change. Journal notes are edited in a local dialog that saves through
 * EventActionCallback, while a new study note opens StudyNoteEditor through shell.noteEditor,
 * which its dismissal resets to null. The editor dialog and the journal rows draw their page
 * through Paper, which layers PaperStyleDrawer's drawing behind the content.
 */
@file:Suppress("UNCHECKED_CAST")

package app.ui.screens

import android.content.Context
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.content.BibleStore
import app.content.BibleStudyState
import app.content.JournalNote
import app.content.NoteDraft
import app.content.NoteRepository
import app.content.NotesSyncConfig
import app.content.Provider
import app.content.SortKeyComparator
import app.content.VerseNote
import app.data.loader.Categories
import app.data.loader.HeaderContent
import app.data.loader.HymnDateItemContent
import app.data.loader.NoteSaveAction
import app.data.loader.NoteTitleBar
import app.data.loader.PageNavigationAction
import app.data.loader.SelectionCallback
import app.notes.EventActionCallback
import app.notes.LabelTextContent
import app.notes.ListItemContent
import app.notes.NoteAction
import app.notes.PaperStyle
import app.notes.PaperStyleDrawer
import app.ui.actions.DictionaryEntryFunction
import app.ui.actions.MultiActionFunction
import app.ui.actions.SaveNoteFunction
import app.ui.theme.AppColors
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import viewmodel.AppScreen

/**
 * Turns a packed Long, such as an AppColors entry, into a Compose Color by reinterpreting its bits
 * as the unsigned value that Color stores.
 */
private fun color(packed: Long) = Color(packed.toULong())

/** Notes Sync: Sync Now with the last status over two tabs, the study notebook (0) and the sync settings (1). */
@Composable
fun NotesSyncScreen(shell: Shell) {
    val repository = shell.vm.notes
    // Collecting the state flow makes the screen recompose on every new study state, so the status
    // line and both tabs stay current.
    val study by repository.state.collectAsState()
    // The tab index starts at 0, the notebook, and is shared with NoteAction and with each chip's
    // PageNavigationAction.
    val tab = remember { v0.a0_2(mutableIntStateOf(0)) }
    // The Sync Now button is disabled while this is true, and NoteAction receives the same state
    // object.
    val syncing = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    Column(Modifier.padding(horizontal = 12.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Each click builds a fresh NoteAction and runs it. It gets the message callback, a
            // new state holding the repository's current study state, the tab, the scope, the
            // syncing flag and the repository.
            Button(
                onClick = { NoteAction(shell.vm::showMessage, runtime.ComposeKt.mutableStateOf(repository.state.value), tab, scope, syncing, repository).invoke() },
                enabled = !syncing.value
            ) { Text("Sync Now") }
            Text(study.syncConfig.lastSyncStatus, Modifier.padding(start = 8.dp), fontSize = 12.sp)
        }
        Row {
            // A chip's list index is its tab value: "Notebook" is 0 and "Sync Settings" is 1. A
            // chip is selected when its index equals tab.intValue.
            listOf("Notebook", "Sync Settings").forEachIndexed { page, label ->
                FilterChip(tab.intValue == page, PageNavigationAction(page, tab, 0)::a, { Text(label) }, Modifier.padding(end = 6.dp))
            }
        }
        // Any tab value other than 0 shows the settings, which receive only the sync config.
        if (tab.intValue == 0) Notebook(shell, study) else SyncSettings(repository, study.syncConfig)
    }
}

/** The study notebook: new note, export all, the paper picker, the category filter and the study list's rows. */
@Composable
private fun Notebook(shell: Shell, study: BibleStudyState) {
    val repository = shell.vm.notes
    // A filter of "All" lists every active journal note; any other value must equal a note's
    // category.
    val filter = remember { runtime.ComposeKt.mutableStateOf("All") }
    // Seeded once from the repository; onPaper then updates both the repository and this state.
    val paper = remember { runtime.ComposeKt.mutableStateOf(repository.paperStyle()) }
    val editing = remember { runtime.ComposeKt.mutableStateOf(null) }
    val editOpen = remember { runtime.ComposeKt.mutableStateOf(false) }
    val dateFormat = remember { SimpleDateFormat("d MMM yyyy", Locale.getDefault()) }
    // Sets the note before the open flag, so the dialog condition below sees a non-null note once
    // editOpen is true.
    val onEdit = remember { u4.c_2 { editing.value = it; editOpen.value = true; Unit } }
    // The style is persisted before the local state changes; the cast requires a PaperStyle
    // argument.
    val onPaper = remember { u4.c_2 { repository.savePaperStyle(it as PaperStyle); paper.value = it; Unit } }
    // Ignores its three arguments and only navigates to the BIBLE screen.
    val onOpenVerse = remember { u4.f_2 { _, _, _ -> shell.vm.navigateTo(AppScreen.BIBLE); Unit } }
    // Example: with the filter set to some category C, only active notes whose category is C
    // remain; with "All", every active note remains.
    val journal = (study.activeJournalNotes() as List<JournalNote>).filter { filter.value == "All" || it.category == filter.value }
    val verseNotes = (study.notes.values as Collection<VerseNote>).sortedWith(SortKeyComparator(1))
    Row {
        // New Note passes an empty source and the first entry of Categories.items; first() throws
        // if that list is empty.
        Button(onClick = { DictionaryEntryFunction(1, shell.noteEditor).k("", Categories.items.first()) }, Modifier.padding(end = 6.dp)) { Text("New Note") }
        Button(onClick = { MultiActionFunction(17, repository, shell.activity).a() }) { Text("Export All") }
    }
    Text("Paper: " + (paper.value as PaperStyle).label, fontSize = 12.sp)
    LazyRow {
        items(PaperStyle.entries) { style ->
            Column(Modifier.clickable { MultiActionFunction(2, onPaper, style).a() }.padding(4.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                // The current style's swatch gets the primary border colour, and every other
                // swatch gets the unselected colour.
                val edge = if (style == paper.value) AppColors.primary else AppColors.unselected
                // A 44 by 32 dp miniature: the Canvas draw scope goes to PaperStyleDrawer with 0,
                // where Paper passes 1.
                Canvas(Modifier.size(44.dp, 32.dp).background(color(AppColors.surface)).border(1.dp, color(edge))) { PaperStyleDrawer(style, 0).n(Q0.d_2(this)) }
                Text(style.label, fontSize = 11.sp)
            }
        }
    }
    // SelectionCallback builds the filter chips over the filter state; the editor's category row
    // uses the same class with 2.
    LazyRow { SelectionCallback(0, filter).n(e0.h_2(this)) }
    LazyColumn {
        // Journal rows are keyed by note id, so a row keeps its state when filtering changes the
        // list.
        items(journal.size, { journal[it].id }, itemContent = D0.i(-632812321, HymnDateItemContent(journal, paper, dateFormat, shell.activity, repository, onEdit), true).composable())
        if (verseNotes.isNotEmpty()) {
            // The verse section and its header appear only when at least one verse note exists.
            item(content = D0.i(41644087, HeaderContent(1, verseNotes), true).composable())
            // The key "bookIdx:chapter:verse" relies on one note per verse, because LazyColumn
            // needs distinct keys.
            items(verseNotes.size, { verseNotes[it].run { "$bookIdx:$chapter:$verse" } }, itemContent = D0.i(-632812321, ListItemContent(verseNotes, onOpenVerse, repository, 2), true).composable())
        }
    }
    // Closing clears only editOpen. The remembered fields below are keyed on the note, so picking
    // a different note re-seeds them.
    val note = editing.value as JournalNote?
    if (editOpen.value == true && note != null) {
        val title = remember(note) { runtime.ComposeKt.mutableStateOf(note.title) }
        val body = remember(note) { runtime.ComposeKt.mutableStateOf(note.body) }
        val category = remember(note) { runtime.ComposeKt.mutableStateOf(note.category) }
        // Saving sends a NoteDraft with the note's id and the edited title and body. This lambda
        // does not use its third argument.
        val update = u4.f_2 { t, b, _ -> EventActionCallback(8, repository, NoteDraft(note.id, t as String, b as String)).invoke() }
        // isEdit is true and the source is empty, so there is no source heading. Category and ref
        // are null, so no reference field or category row appears. NoteSaveAction receives
        // editOpen here, where StudyNoteEditor passes ref.
        NoteEditorDialog(true, "", paper.value as PaperStyle, title, body, null, null, NoteSaveAction(update, title, body, category, editOpen, 1)) { editOpen.value = false }
    }
}

/** The provider and its fields, each change saved at once, and the auto-sync flag. */
@Composable
private fun SyncSettings(repository: NoteRepository, config: NotesSyncConfig) {
    // Copies the current config, changes only the named argument and saves at once. gistId,
    // lastSyncStatus and lastSyncAtMs are always carried over. For example, save(auto = true)
    // changes only autoSyncOnSave.
    fun save(provider: Provider = config.provider, url: String = config.endpointUrl, code: String = config.syncCodeOrUser, token: String = config.secretToken, auto: Boolean = config.autoSyncOnSave) =
        repository.saveSyncConfig(NotesSyncConfig(provider, url, code, token, config.gistId, auto, config.lastSyncStatus, config.lastSyncAtMs))
    Row {
        for (provider in Provider.entries) {
            // Every provider other than CUSTOM_URL is labelled "Cloud".
            val label = if (provider == Provider.CUSTOM_URL) "Custom URL" else "Cloud"
            FilterChip(config.provider == provider, { save(provider = provider) }, { Text(label) }, Modifier.padding(end = 6.dp))
        }
    }
    // Custom URL shows the URL and token fields; any other provider shows only the passcode, which
    // is stored in syncCodeOrUser.
    if (config.provider == Provider.CUSTOM_URL) {
        SettingField("Remote URL", config.endpointUrl) { save(url = it) }
        SettingField("Access Token", config.secretToken) { save(token = it) }
    } else {
        SettingField("Sync Passcode", config.syncCodeOrUser) { save(code = it) }
    }
    Row(verticalAlignment = Alignment.CenterVertically) {
        Switch(config.autoSyncOnSave, { save(auto = it) })
        Text("Auto-sync on save", Modifier.padding(start = 8.dp))
    }
}

/**
 * A single-line field that keeps its own text and calls save on every keystroke. The text comes
 * from saved only when first remembered, so a later change to saved does not replace what is
 * shown.
 */
@Composable
private fun SettingField(label: String, saved: String, save: (String) -> Unit) {
    var text by remember { mutableStateOf(saved) }
    OutlinedTextField(text, { text = it; save(it) }, Modifier.fillMaxWidth(), label = { Text(label) }, singleLine = true)
}

/** The study-note editor for (source, category), as the note buttons and New Note open it; SaveNoteFunction saves and closes it. */
@Composable
fun StudyNoteEditor(shell: Shell, sourceAndCategory: Pair<*, *>) {
    // The first element must be a String or the cast throws; the second seeds the category.
    val source = sourceAndCategory.first as String
    val paper = remember { shell.vm.notes.paperStyle() }
    // The fields are keyed on the pair, so a different source or category starts with an empty
    // title and body.
    val title = remember(sourceAndCategory) { runtime.ComposeKt.mutableStateOf("") }
    val body = remember(sourceAndCategory) { runtime.ComposeKt.mutableStateOf("") }
    val category = remember(sourceAndCategory) { runtime.ComposeKt.mutableStateOf(sourceAndCategory.second) }
    // The reference starts as the source text and can be edited before saving.
    val ref = remember(sourceAndCategory) { runtime.ComposeKt.mutableStateOf(source) }
    // NoteSaveAction with 0 receives the reference, where the journal edit passes its open flag.
    val save = NoteSaveAction(SaveNoteFunction(shell.activity, shell.noteEditor), title, body, category, ref, 0)
    NoteEditorDialog(false, source, paper, title, body, category, ref, save) { shell.noteEditor.value = null }
}

/** The editor dialog on the chosen paper; the category chooser and the reference only for a new note. */
@Composable
private fun NoteEditorDialog(
    isEdit: Boolean, source: String, paper: PaperStyle, title: v0.V_2, body: v0.V_2, category: v0.V_2?, ref: v0.V_2?,
    onSave: u4.a_2, onDismiss: () -> Unit
) {
    // A tap outside and Cancel both call onDismiss. Save only runs onSave, so closing after a save
    // is left to that action.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { Button(onClick = { onSave.a() }) { Text("Save") } },
        dismissButton = { TextButton(onClick = onDismiss) { Text("Cancel") } },
        title = {
            Column {
                D0.i(-1_348_153_019, NoteTitleBar(isEdit), true).composable<@Composable () -> Unit>()()
                // The source heading appears only for a non-blank source, so the journal edit,
                // whose source is empty, shows none.
                if (source.isNotBlank()) D0.i(-1_348_153_020, LabelTextContent(source, 5), true).composable<@Composable () -> Unit>()()
            }
        },
        text = {
            Paper(paper, Modifier.fillMaxWidth()) {
                EditorField(title, "Title")
                EditorField(body, "Note")
                // The reference field and the category row each appear only when their state is
                // non-null, which is the new-note case.
                ref?.let { EditorField(it, "Reference") }
                category?.let { LazyRow { SelectionCallback(2, it).n(e0.h_2(this)) } }
            }
        }
    )
}

/**
 * A full-width field bound to a state whose value must be a String; every edit writes straight
 * back to it.
 */
@Composable
private fun EditorField(state: v0.V_2, label: String) =
    OutlinedTextField(state.value as String, { state.value = it }, Modifier.fillMaxWidth(), label = { Text(label) })

/** A page on the paper style: PaperStyleDrawer's page drawing behind the content. */
@Composable
private fun Paper(style: PaperStyle, modifier: Modifier, content: @Composable ColumnScope.() -> Unit) {
    // The Box takes its size from the padded column. matchParentSize lets the Canvas fill that
    // size without changing it, so the paper is drawn behind the text.
    Box(modifier.background(color(AppColors.surface))) {
        Canvas(Modifier.matchParentSize()) { PaperStyleDrawer(style, 1).n(Q0.d_2(this)) }
        Column(Modifier.padding(12.dp), content = content)
    }
}

/** A journal note of the study list (HymnDateItemContent's row). */
@Composable
fun JournalNoteRow(note: JournalNote, paper: v0.V_2, dateFormat: SimpleDateFormat, context: Context, repository: NoteRepository, onEdit: u4.c_2) {
    // Reading the paper state here makes every row redraw when another style is picked.
    Paper(paper.value as PaperStyle, Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
        Text(note.title, color = color(AppColors.primary), fontWeight = FontWeight.Bold)
        // Shows the category and the last update time, formatted with the shared date format.
        Text(note.category + "  •  " + dateFormat.format(Date(note.updatedAtMs)), fontSize = 12.sp)
        if (note.sourceRef.isNotBlank()) Text("(" + note.sourceRef + ")", fontSize = 12.sp)
        Text(note.body)
        Row {
            TextButton(onClick = { EventActionCallback(7, context, note).invoke() }) { Text("Share") }
            TextButton(onClick = { onEdit.n(note) }) { Text("Edit") }
            // Deletes by id at once, with no confirmation.
            TextButton(onClick = { repository.deleteJournalNote(note.id) }) { Text("Delete") }
        }
    }
}

/** A verse note of the study list (app.notes.ListItemContent's row). */
@Composable
fun VerseNoteRow(note: VerseNote, onOpen: u4.f_2, repository: NoteRepository) {
    // Clamps the book index into the name list; for example, with 10 names, -1 maps to 0 and 12
    // maps to 9. bookNames must not be empty, because coerceIn throws when the range is empty.
    val book = BibleStore.bookNames[note.bookIdx.coerceIn(0, BibleStore.bookNames.lastIndex)]
    Row(verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) {
            TextButton(onClick = { onOpen.j(note.bookIdx, note.chapter, note.verse) }) { Text(book + " " + note.chapter + ":" + note.verse) }
            Text(note.text, Modifier.padding(start = 12.dp))
        }
        // Remove works by saving empty text for the same verse.
        TextButton(onClick = { repository.saveNote(note.bookIdx, note.chapter, note.verse, "") }) { Text("Remove") }
    }
}

/** A chip of a category row (LazyItemBuilder's item): selected while the selection holds its label. */
@Composable
fun CategoryChip(label: String, selection: v0.V_2) {
    // Equality against the label selects one chip per row, provided the labels are distinct.
    FilterChip(selection.value == label, { selection.value = label }, { Text(label) }, Modifier.padding(end = 6.dp))
}
