/*
 * Draws the Bible reader and its search, study and go-to panels. BibleScreen opens a restart group
 * and recomposes through ScreenWrapper. BibleReader holds the reader's states: book, chapter,
 * loaded verses, selected verse, search query and results, and go-to target. It runs each loader
 * as a LaunchedEffect keyed on what the loader reads, so changing the book, chapter, language or
 * edition reruns ChangeBookLoader, and a new target reruns ChapterIndexFinder. Font size, reading
 * mode, bookmarks, highlights and notes come from NoteRepository's study state, whose flow the
 * reader collects; entries are looked up there by verseKey. A mode state picks the chapter, the
 * search panel or the study panel.
 */
@file:JvmName("Screens")
@file:JvmMultifileClass
@file:Suppress("UNCHECKED_CAST")

package app.ui.screens

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.content.BibleStore
import app.content.BibleStudyState
import app.content.ChapterInfo
import app.content.HighlightedVerse
import app.content.JournalNote
import app.content.Testament
import app.content.Language
import app.content.NoteData
import app.content.NoteRepository
import app.content.ParsedScriptureRef
import app.content.SortKeyComparator
import app.content.VerseNote
import app.data.loader.BookStatsLoader
import app.data.loader.BookmarkAction
import app.data.loader.ChangeBookLoader
import app.data.loader.ChapterIndexFinder
import app.data.loader.DeferredAction
import app.data.loader.DialogStateUpdate
import app.data.loader.HighlightAction
import app.data.loader.HymnListContent
import app.data.loader.ResetFilterAction
import app.data.loader.ScreenWrapper
import app.data.loader.SearchMode
import app.data.loader.SetFixedValueAction
import app.data.loader.searchInput
import app.notes.CollapsibleState
import app.notes.EventActionCallback
import app.notes.FilterSelectAction
import app.notes.NoteAction
import app.ui.actions.MultiActionFunction
import app.ui.actions.StateResetFunction
import app.ui.actions.ViewModelActionReference
import app.ui.theme.AppColors
import bible.BibleEdition
import com.caldalia.fgckcommunion.MainActivity
import functions.ActionFunction
import functions.NoArgAction
import java.text.SimpleDateFormat
import java.util.Locale
import text.WordText
import ui.Screen
import viewmodel.AppViewModel

/**
 * Makes an untyped state through runtime.ComposeKt. typed() casts it without a check, so each
 * caller must ask for the type the state really holds.
 */
private fun state(value: Any?): v0.V_2 = runtime.ComposeKt.mutableStateOf(value)

private fun <T> v0.V_2.typed() = this as MutableState<T>

/**
 * Used for the chips, the sheet's other-language lines and the translation label. getValue throws
 * for a Language missing from this map.
 */
private val languageNames = mapOf(Language.KIKUYU to "Kikuyu", Language.SWAHILI to "Swahili", Language.ENGLISH to "English")

/**
 * Any edition other than STANDARD, null included, is named KJV.
 */
private fun editionName(edition: Any?) = if (edition == BibleEdition.STANDARD) "Standard" else "KJV"

/** "Genesis 1:3": a verse's book, chapter and verse. */
internal fun verseReference(book: Int, chapter: Int, verse: Int) = "${BibleStore.bookNames[book]} $chapter:$verse"

/** NoteRepository's key of a verse in its notes, bookmarks and highlights. */
private fun verseKey(v: ChapterInfo) = "${v.bookIdx}:${v.chapter}:${v.verse}"

/**
 * The when has no else, so it covers every NoteData entry; adding a highlight colour means adding
 * its case here.
 */
private fun highlightColor(color: NoteData) = Color(
    when (color) {
        NoteData.YELLOW -> 0xFFFEF08A
        NoteData.GREEN -> 0xFFBBF7D0
        NoteData.BLUE -> 0xFFBFDBFE
        NoteData.PINK -> 0xFFFBCFE8
    }
)

/** Keeps the reader's font size and reading mode ("day" or "night") in the study state and in the prefs it loads them from. */
private fun saveReading(notes: NoteRepository, fontSizeSp: Float, modeKey: String) {
    // apply returns at once and writes to disk in the background. The study state is set right
    // after, so the page changes without waiting for the write.
    notes.prefs.edit().putFloat("font_size", fontSizeSp).putString("reading_mode", modeKey).apply()
    // Mask 447 keeps every field but the font size and the reading mode.
    notes.studyState.value = BibleStudyState.copy(notes.studyState.value, null, null, null, null, null, null, 0, 0, fontSizeSp, modeKey, 447)
}

/**
 * The Bible reader: a chapter of the chosen language and English edition, with the verse sheet,
 * the search and study panels and the go-to picker. onLanguage takes the language chosen, onWord a
 * word asked about (the word, the verse it is in, whether it was long-pressed), onDictionary opens
 * the dictionary. Its recompose lambda is ScreenWrapper.
 */
@Composable
@NonRestartableComposable
fun BibleScreen(store: BibleStore, language: Language, edition: BibleEdition, onLanguage: u4.c_2, onWord: u4.f_2, onDictionary: u4.a_2) {
    // The group key is a fixed number. endRestartGroup returns a scope only when the group read
    // something that can change.
    currentComposer.startRestartGroup(-1_870_306_120)
    BibleReader(store, language, edition, onLanguage, onWord, onDictionary)
    // That scope recomposes through ScreenWrapper with the same six arguments, and passes 0 as the
    // changed flags.
    currentComposer.endRestartGroup()?.updateScope { c, _ -> ScreenWrapper(store, language, edition, onLanguage, onWord, onDictionary, 0).k(v0.n_2.wrap(c), 0) }
}

/**
 * Holds all the reader's state and wires each control to it. Every setter here changes a state
 * that either a LaunchedEffect or the layout below reads.
 */
@Composable
private fun BibleReader(store: BibleStore, language: Language, edition: BibleEdition, onLanguage: u4.c_2, onWord: u4.f_2, onDictionary: u4.a_2) {
    // The view model comes from the hosting MainActivity, so the cast fails under any other
    // context.
    val vm = (LocalContext.current as MainActivity).viewModelLazy.value
    val notes = vm.notes
    // The reader recomposes on every emission of the study state, which is how saveReading's size
    // and mode changes appear.
    val study by notes.studyState.collectAsState()
    // Keyed on language, so a new language from the caller resets the reader's own copy, which the
    // loaders and chips read.
    val languageState = remember(language) { state(language) }
    // Book and chapter start from the study state's last position, read once; later changes to it
    // do not move an open reader.
    val book = remember { v0.a0_2(mutableIntStateOf(notes.studyState.value.lastBookIdx)) }
    val chapter = remember { v0.a0_2(mutableIntStateOf(notes.studyState.value.lastChapter)) }
    // This starts at 1, so Next stays disabled until the loader stores the real count.
    val chapterCount = remember { v0.a0_2(mutableIntStateOf(1)) }
    val verses = remember { mutableStateOf<List<*>>(emptyList<Any>()) }
    // Starting true keeps the empty-chapter message hidden until the first load ends.
    val loading = remember { mutableStateOf(true) }
    // The tapped verse, as a ChapterInfo, or null; when it is set, the verse sheet opens below the
    // chapter.
    val selected = remember { state(null) }
    val target = remember { state(null) }
    val mode = remember { state(SearchMode.NONE) }
    // BookStatsLoader gets both maps for the selected verse and edition; VerseSheet lists their
    // entries as the verse in other languages and editions.
    val byLanguage = remember { mutableStateOf<Map<*, *>>(emptyMap<Any, Any>()) }
    val byEdition = remember { mutableStateOf<Map<*, *>>(emptyMap<Any, Any>()) }
    val query = remember { state("") }
    val searching = remember { state(false) }
    val testament = remember { state(Testament.All) }
    val results = remember { state(emptyList<Any>()) }
    val picked = remember { state(null) }
    val listState = rememberLazyListState()
    // CollapsibleState gets the list's scroll connection below. The lambda tells it whether the
    // list can still scroll back toward its top.
    val collapsible = remember { CollapsibleState(object : NoArgAction { override fun invoke(): Any = listState.canScrollBackward }) }
    // The go-to action gets the last book index (bookNames.size - 1) and the book, chapter, target
    // and mode states it updates. Previous and Next call its j; from chapter 3, Previous calls
    // j(book, 2, 1).
    val goTo = remember { DialogStateUpdate(BibleStore.bookNames.size - 1, book, chapter, target, mode, 0) }
    // Checked once. Without a Standard edition, the reader shows KJV and hides the edition chips.
    val standard = remember { store.hasStandardEdition() }
    val shownEdition = if (standard) edition else BibleEdition.KJV
    val reading = languageState.value as Language

    // A reference to open is taken first, so that the reader's first load is already of it.
    val pending by vm.readerTarget.collectAsState()
    // A reference requested through the view model goes to goTo through MultiActionFunction kind
    // 5. Then the sheet closes and the request is cleared, so the same reference can be asked for
    // again; the rerun with null does nothing.
    LaunchedEffect(pending) {
        pending?.let {
            MultiActionFunction(5, goTo, it).a()
            selected.value = null
            vm.readerTarget.value = null
        }
    }
    // The loader gets the states it writes: the language, the chapter count, the chapter and the
    // verses.
    LaunchedEffect(reading, book.intValue, chapter.intValue, edition) {
        ChangeBookLoader(store, edition, notes, loading, languageState.typed(), book, chapterCount, chapter, verses).run()
    }
    LaunchedEffect(selected.value, edition) { BookStatsLoader(store, edition, selected.typed(), byLanguage, byEdition).run() }
    // This is keyed on the verses too, so a target set before its chapter loads is looked up again
    // once the verses arrive.
    LaunchedEffect(target.value, verses.value) { ChapterIndexFinder(listState, target.typed(), verses as MutableState<List<ChapterInfo>>).run() }
    // Each keystroke, testament, language or edition change restarts the search, and
    // LaunchedEffect cancels the run before it.
    LaunchedEffect(query.value, testament.value, reading, edition) {
        searchInput(store, reading, edition, query.typed(), searching.typed(), testament.typed(), results.typed())
    }

    // Only the exact key "night" counts as night; any other value reads as day.
    val night = study.readingModeKey == "night"
    Column(Modifier.fillMaxSize()) {
        Column(Modifier.padding(horizontal = 8.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("${BibleStore.bookNames[book.intValue]} ${chapter.intValue}", Modifier.weight(1f), style = MaterialTheme.typography.titleLarge)
                // Previous is disabled on chapter 1 and Next on the last chapter, so these buttons
                // never ask goTo for chapter 0 or a chapter past the count.
                TextButton(onClick = { goTo.j(book.intValue, chapter.intValue - 1, 1) }, enabled = chapter.intValue > 1) { Text("Previous") }
                TextButton(onClick = { goTo.j(book.intValue, chapter.intValue + 1, 1) }, enabled = chapter.intValue < chapterCount.intValue) { Text("Next") }
                // Show appears only while the header is collapsed; the expanded header holds the
                // chips and tools instead.
                if (!collapsible.isExpanded()) TextButton(onClick = collapsible::expand) { Text("Show") }
            }
            if (collapsible.isExpanded()) {
                val setEdition = remember { ViewModelActionReference(vm, 9) }
                Row(Modifier.horizontalScroll(rememberScrollState()), Arrangement.spacedBy(4.dp)) {
                    for (l in Language.entries) FilterChip(reading == l, DeferredAction(onLanguage, l, 0)::a, { Text(languageNames.getValue(l)) })
                    // Edition chips show only while reading English with the Standard edition
                    // present; other languages have no edition choice here.
                    if (reading == Language.ENGLISH && standard) {
                        FilterChip(edition == BibleEdition.KJV, FilterSelectAction(setEdition, 6)::invoke, { Text("KJV") })
                        FilterChip(edition == BibleEdition.STANDARD, FilterSelectAction(setEdition, 5)::invoke, { Text("Standard") })
                    }
                }
                Row(Modifier.horizontalScroll(rememberScrollState())) {
                    // Go to opens the picker on the current book and chapter, with no verse picked
                    // yet.
                    TextButton(onClick = { picked.value = ParsedScriptureRef(book.intValue, chapter.intValue, null) }) { Text("Go to") }
                    TextButton(onClick = SetFixedValueAction(1, mode)::a) { Text("Search") }
                    TextButton(onClick = SetFixedValueAction(2, mode)::a) { Text("Study") }
                    TextButton(onClick = onDictionary::a) { Text("Dictionary") }
                    // Each step is 2 sp within 12 to 32. From 14 sp, A− gives 12, and a second
                    // press stays at 12; from 31, A+ gives 32.
                    TextButton(onClick = { saveReading(notes, (study.fontSizeSp - 2).coerceAtLeast(12f), study.readingModeKey) }) { Text("A−") }
                    TextButton(onClick = { saveReading(notes, (study.fontSizeSp + 2).coerceAtMost(32f), study.readingModeKey) }) { Text("A+") }
                    // The toggle keeps the font size and flips only the mode.
                    TextButton(onClick = { saveReading(notes, study.fontSizeSp, if (night) "day" else "night") }) { Text(if (night) "Day" else "Night") }
                }
            }
        }
        // SEARCH and STUDY replace the chapter with their panel. Any other mode shows the chapter
        // and, when a verse is selected, its sheet.
        when (mode.value) {
            // Each hit list goes to HymnListContent with the states a chosen hit updates; the
            // u4.c_2 given expands the header.
            SearchMode.SEARCH -> SearchPanel(Modifier.weight(1f), query, searching, testament, results, mode) { hit ->
                HymnListContent(hit, edition, u4.c_2 { collapsible.expand() }, book, chapter, target, mode, selected)
            }
            SearchMode.STUDY -> StudyPanel(Modifier.weight(1f), study, notes, mode, goTo)
            else -> {
                val list = verses.value as List<ChapterInfo>
                // The reading mode colours the page: deep blue with light text at night.
                Surface(
                    Modifier.weight(1f).fillMaxWidth(), color = Color((if (night) AppColors.primary else AppColors.surface).toULong()),
                    contentColor = if (night) Color(AppColors.surface.toULong()) else MaterialTheme.colorScheme.onSurface
                ) {
                    // The message shows only after a load ends with no verses, so a chapter still
                    // loading shows no message.
                    if (!loading.value && list.isEmpty()) Text("This chapter is not in this translation.", Modifier.padding(16.dp))
                    // nestedScroll passes the list's scrolling to the collapsible header.
                    LazyColumn(Modifier.fillMaxSize().nestedScroll(collapsible.scrollConnection), listState) {
                        // Each row reads the study state, so bookmarks, highlights and notes show
                        // as soon as they change.
                        items(list.size) { VerseRow(list[it], study, selected) }
                    }
                }
                (selected.value as ChapterInfo?)?.let {
                    // English is labelled by its edition name and other languages by their own
                    // name. shownEdition makes the label KJV when no Standard edition exists.
                    val translation = if (reading == Language.ENGLISH) editionName(shownEdition) else languageNames.getValue(reading)
                    VerseSheet(it, translation, languageState, shownEdition, study, vm, selected, byLanguage.value, byEdition.value, onLanguage, onWord)
                }
            }
        }
    }
    (picked.value as ParsedScriptureRef?)?.let { ReferencePicker(store, reading, edition, it, picked, goTo) }
}

@Composable
private fun VerseRow(verse: ChapterInfo, study: BibleStudyState, selected: v0.V_2) {
    // For book index 0, chapter 1, verse 3, the key is "0:1:3".
    val key = verseKey(verse)
    val highlight = (study.highlights[key] as HighlightedVerse?)?.highlightColor
    Column(
        Modifier.fillMaxWidth().background(highlight?.let(::highlightColor) ?: Color.Transparent)
            .clickable(onClick = EventActionCallback(1, verse, selected)::invoke).padding(horizontal = 12.dp, vertical = 4.dp)
    ) {
        // Over a highlight, text takes the primary colour in either reading mode. Unspecified
        // leaves the surface's content colour.
        val ink = if (highlight != null) Color(AppColors.primary.toULong()) else Color.Unspecified
        Row {
            // The number is 70% of the body size and a note 80%: at 18 sp that is 12.6 and 14.4
            // sp. A star goes before the number of a bookmarked verse.
            Text((if (study.bookmarks.containsKey(key)) "★" else "") + verse.verse, Modifier.padding(end = 6.dp), ink, (study.fontSizeSp * 0.7f).sp, fontWeight = FontWeight.Bold)
            Text(verse.text, color = ink, fontSize = study.fontSizeSp.sp)
        }
        (study.notes[key] as VerseNote?)?.let { Text("✎ " + it.text, color = ink, fontSize = (study.fontSizeSp * 0.8f).sp) }
    }
}

/** The selected verse's sheet: the verse in the other languages and editions, copy, bookmark, highlight, note, words to look up. */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun VerseSheet(
    verse: ChapterInfo, translation: String, language: v0.V_2, edition: BibleEdition, study: BibleStudyState, vm: AppViewModel,
    selected: v0.V_2, byLanguage: Map<*, *>, byEdition: Map<*, *>, onLanguage: u4.c_2, onWord: u4.f_2
) {
    val notes = vm.notes
    val key = verseKey(verse)
    val reference = verseReference(verse.bookIdx, verse.chapter, verse.verse)
    val message = remember { ViewModelActionReference(vm, 26) }
    val onMessage = { text: String -> vm.showMessage(text) }
    val note = study.notes[key] as VerseNote?
    val noteText = remember(verse) { state(note?.text ?: "") }
    Surface(tonalElevation = 3.dp) {
        // The sheet is capped at 420 dp and scrolls inside, so a long sheet keeps part of the
        // chapter visible.
        Column(Modifier.fillMaxWidth().heightIn(max = 420.dp).verticalScroll(rememberScrollState()).padding(12.dp), Arrangement.spacedBy(4.dp)) {
            Text("$reference ($translation)", style = MaterialTheme.typography.titleMedium)
            if (study.bookmarks.containsKey(key)) Text("Bookmarked")
            (study.highlights[key] as HighlightedVerse?)?.let { Text("Highlight: " + it.highlightColor.text) }
            // The reading language is skipped. Tapping another language's line hands that language
            // to onLanguage through DeferredAction.
            for ((other, info) in byLanguage) if (other != language.value) {
                Text("${languageNames[other]}: ${(info as ChapterInfo).text}", Modifier.clickable(onClick = DeferredAction(onLanguage, other, 1)::a))
            }
            // Other editions are listed only while reading English, and the edition shown is
            // skipped.
            if (language.value == Language.ENGLISH) for ((other, info) in byEdition) if (other != edition) {
                val setEdition = FilterSelectAction(ViewModelActionReference(vm, 20), if (other == BibleEdition.STANDARD) 22 else 6)
                Text("${editionName(other)}: ${(info as ChapterInfo).text}", Modifier.clickable(onClick = setEdition::invoke))
            }
            Row(Modifier.horizontalScroll(rememberScrollState())) {
                TextButton(onClick = NoteAction(LocalContext.current, reference, translation, verse, onMessage, selected)) { Text("Copy") }
                TextButton(onClick = BookmarkAction(notes, verse, message, reference, language, 0)::invoke) {
                    Text(if (study.bookmarks.containsKey(key)) "Remove bookmark" else "Bookmark")
                }
                TextButton(onClick = StateResetFunction(3, selected)::a) { Text("Close") }
            }
            Row(Modifier.horizontalScroll(rememberScrollState())) {
                for (color in NoteData.entries) TextButton(onClick = HighlightAction(false, color, notes, verse, message, reference)::invoke) { Text(color.text) }
                TextButton(onClick = HighlightAction(true, null, notes, verse, message, reference)::invoke) { Text("Clear highlight") }
            }
            OutlinedTextField(noteText.value as String, { noteText.value = it }, Modifier.fillMaxWidth(), label = { Text("Verse note") })
            Row {
                TextButton(onClick = NoteAction(notes, verse, reference, onMessage, noteText, selected)) { Text("Save note") }
                // Delete note appears only when the verse already has a saved note.
                if (note != null) TextButton(onClick = BookmarkAction(notes, verse, message, reference, selected, 1)::invoke) { Text("Delete note") }
            }
            Text("Look up a word:", style = MaterialTheme.typography.labelMedium)
            Row(Modifier.horizontalScroll(rememberScrollState())) {
                // Words are split on single spaces and cleaned. Any word that is one character or
                // shorter after cleaning is dropped, and each remaining word shows once.
                for (word in verse.text.split(' ').map(WordText::clean).filter { it.length > 1 }.distinct()) {
                    // The third argument to onWord is false for a tap and true for a long press,
                    // after the word and the verse reference.
                    Text(word, Modifier.combinedClickable(onLongClick = { onWord.j(word, reference, true) }, onClick = { onWord.j(word, reference, false) }).padding(6.dp))
                }
            }
        }
    }
}

/** The search panel: the query, the part of the Bible, and the hits as HymnListContent kind 0 lists them. */
@Composable
private fun SearchPanel(
    modifier: Modifier, query: v0.V_2, searching: v0.V_2, testament: v0.V_2, results: v0.V_2, mode: v0.V_2,
    content: (List<*>) -> HymnListContent
) {
    val hits = results.value as List<*>
    Column(modifier.padding(horizontal = 8.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text("Search", Modifier.weight(1f), style = MaterialTheme.typography.titleMedium)
            TextButton(onClick = StateResetFunction(26, mode)::a) { Text("Close") }
        }
        OutlinedTextField(query.value as String, { query.value = it }, Modifier.fillMaxWidth(), label = { Text("Search the Bible") })
        Row(Modifier.horizontalScroll(rememberScrollState()), Arrangement.spacedBy(4.dp)) {
            for ((part, label) in listOf(Testament.All to "Whole Bible", Testament.Old to "Old Testament", Testament.New to "New Testament")) {
                FilterChip(testament.value == part, MultiActionFunction(4, part, testament)::a, { Text(label) })
            }
        }
        // The count shows only once the trimmed query has at least two characters, so "a " trims
        // to one and shows nothing.
        if ((query.value as String).trim().length >= 2) Text(if (searching.value == true) "Searching…" else "${hits.size} hits")
        // HymnListContent's n emits the hits into this LazyColumn through the wrapped list scope.
        LazyColumn(Modifier.weight(1f)) { content(hits).n(e0.h_2(this)) }
    }
}

/** The study panel: the journal notes and the verse notes, as HymnListContent kind 1 lists them. */
@Composable
private fun StudyPanel(modifier: Modifier, study: BibleStudyState, notes: NoteRepository, mode: v0.V_2, goTo: u4.f_2) {
    val context = LocalContext.current
    val openNote = remember { state(null) }
    val dateFormat = remember { SimpleDateFormat("d MMM yyyy", Locale.getDefault()) }
    val journal = study.activeJournalNotes()
    val verseNotes = (study.notes.values as Collection<Any>).sortedWith(SortKeyComparator(1) as Comparator<Any>)
    Column(modifier.padding(horizontal = 8.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text("Study", Modifier.weight(1f), style = MaterialTheme.typography.titleMedium)
            TextButton(onClick = StateResetFunction(27, mode)::a) { Text("Close") }
        }
        if (journal.isEmpty() && verseNotes.isEmpty()) Text("No notes yet")
        // Tapping the open journal note closes it, and tapping another opens that one instead, so
        // at most one note is open.
        val onNote = u4.c_2 {
            openNote.value = if (openNote.value == it) null else it
            Unit
        }
        LazyColumn(Modifier.weight(1f)) { HymnListContent(journal, verseNotes, openNote, dateFormat, context, notes, onNote, goTo).n(e0.h_2(this)) }
    }
}

/** The go-to picker (ui.Screen) over the picked reference: the books, the picked book's chapters and the picked chapter's verses. */
@Composable
private fun ReferencePicker(store: BibleStore, language: Language, edition: BibleEdition, ref: ParsedScriptureRef, picked: v0.V_2, goTo: u4.f_2) {
    // Only chapter 1 is listed until the chapter count loads.
    val chapters = remember { mutableStateOf(listOf(1)) }
    val verses = remember { mutableStateOf<List<ChapterInfo>>(emptyList()) }
    // This reloads only when the picked book changes, so picking a chapter or verse does not
    // recount the chapters.
    LaunchedEffect(ref.bookIdx) { chapters.value = (1..store.chapterCount(language, ref.bookIdx, edition)).toList() }
    LaunchedEffect(ref.bookIdx, ref.chapter) { verses.value = store.loadVerses(language, ref.bookIdx, ref.chapter, edition) }
    val onSelect = object : ActionFunction {
        override fun invoke(p1: Any?): Any {
            val now = picked.value as ParsedScriptureRef
            // An Int is a chapter of the current book, at verse 1, and a ChapterInfo is a verse.
            // Anything else is taken as a book name at chapter 1, verse 1; a name missing from
            // bookNames gives book index -1.
            picked.value = when (p1) {
                is Int -> ParsedScriptureRef(now.bookIdx, p1, 1)
                is ChapterInfo -> ParsedScriptureRef(p1.bookIdx, p1.chapter, p1.verse)
                else -> ParsedScriptureRef(BibleStore.bookNames.indexOf(p1), 1, 1)
            }
            return Unit
        }
    }
    val onConfirm = object : NoArgAction {
        override fun invoke(): Any {
            // goTo gets the picked reference first, and clearing picked then closes the picker.
            MultiActionFunction(5, goTo, picked.value).a()
            picked.value = null
            return Unit
        }
    }
    Screen(BibleStore.bookNames, chapters.value, verses.value, onSelect, onConfirm, ResetFilterAction(0, picked))
}

/** A Bible search hit (HymnItemContent): its reference and text. */
@Composable
fun BibleSearchHit(hit: ChapterInfo, onOpen: u4.a_2) {
    Column(Modifier.fillMaxWidth().clickable(onClick = onOpen::a).padding(vertical = 6.dp)) {
        Text(verseReference(hit.bookIdx, hit.chapter, hit.verse), color = Color(AppColors.primary.toULong()), fontWeight = FontWeight.Bold)
        Text(hit.text)
    }
}

/** A verse note of the study panel (ListItemContent): its reference and text. */
@Composable
fun BibleVerseNoteRow(note: VerseNote, onOpen: u4.a_2) {
    Column(Modifier.fillMaxWidth().clickable(onClick = onOpen::a).padding(vertical = 6.dp)) {
        Text(verseReference(note.bookIdx, note.chapter, note.verse), color = Color(AppColors.primary.toULong()), fontWeight = FontWeight.Bold)
        Text(note.text)
    }
}

/** A journal note of the study panel (HymnDateItemContent): title, date and category, and the body when open. */
@Composable
fun BibleJournalRow(note: JournalNote, date: String, open: Boolean, onClick: u4.a_2) {
    // The body shows only when open; a null title or category shows as empty text.
    Column(Modifier.fillMaxWidth().clickable(onClick = onClick::a).padding(vertical = 6.dp)) {
        Text(note.title ?: "", fontWeight = FontWeight.Bold)
        Text("$date · ${note.category ?: ""}", style = MaterialTheme.typography.bodySmall)
        if (open) Text(note.body)
    }
}

/** A list section's title (HeaderContent). */
@Composable
fun BibleListHeader(text: String) {
    Text(text, Modifier.padding(top = 12.dp, bottom = 4.dp), style = MaterialTheme.typography.titleSmall)
}
