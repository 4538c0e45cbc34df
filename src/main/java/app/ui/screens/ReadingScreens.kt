/*
 * Four reading screens share one pattern: each holds or observes an "open" index or id, shows a
 * list while nothing matches it, and shows the matching item's page once something does. Each list
 * is loaded into remembered state by a LaunchedEffect, and the hymnal reloads its list whenever
 * its language changes. The open ids, the heritage track and the service-book language come from
 * the view model's flows, so opening an item elsewhere opens it here too. Passage fetches the
 * verses for each item, and the share and note buttons run MultiActionFunction wrappers built with
 * the shell's activity or note editor.
 */
package app.ui.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.content.ChapterInfo
import app.content.HeritageArticle
import app.content.HymnItem
import app.content.Language
import app.content.ParsedScriptureRef
import app.content.PceaLesson
import app.content.ServiceOrder
import app.content.Track
import app.data.loader.ComposableSingletons
import app.data.loader.DeferredAction
import app.data.loader.HymnPageContent
import app.data.loader.LazyListContent
import app.data.loader.PageNavigationAction
import app.data.loader.cacheList
import app.data.loader.fetchList
import app.data.loader.loadCachedEntry
import app.data.loader.loadItems
import app.data.loader.refreshList
import app.notes.EventActionCallback
import app.notes.LoadNotesTask
import app.notes.ReadingPaperSurface
import app.notes.ReadingTheme
import app.ui.actions.DictionaryEntryFunction
import app.ui.actions.MultiActionFunction
import app.ui.actions.ViewModelActionReference
import app.ui.theme.AppColors
import bible.BibleEdition
import com.caldalia.fgckcommunion.PceaApplication
import functions.ActionFunction
import widgets.ServiceOrderItem

/** Hymnal: the hymns of the chosen language, then one page per hymn with Prev/Next, share and note. */
@Composable
fun HymnalScreen(shell: Shell) {
    // The hymnal keeps its language, loading flag, open index and hymn list in local remembered
    // state, not in the view model, so all four reset when the screen leaves composition.
    val language = remember { mutableStateOf(Language.ENGLISH) }
    val loading = remember { mutableStateOf(false) }
    // An open index of -1 means no hymn is open: getOrNull(-1) below returns null, so the list is
    // shown.
    val open = remember { v0.a0_2(mutableIntStateOf(-1)) }
    val hymns = remember { mutableStateOf<List<Any>>(emptyList()) }
    val study by shell.vm.notes.state.collectAsState()
    // Keyed on the language, so choosing another language cancels any running load and starts
    // loadItems again with the same states.
    LaunchedEffect(language.value) { loadItems(shell.vm.bibleStore, loading, open, language, hymns) }
    Column {
        ComposableSingletons.hymnHeaderLambda.composable<@Composable () -> Unit>()()
        Row {
            for (choice in Language.entries) {
                // Each button binds its own choice into a DeferredAction, so a tap sets exactly
                // that language, and the effect above then reloads the list.
                TextButton(onClick = DeferredAction(u4.c_2 { language.value = it as Language }, choice, 0)::a) { Text(languageName(choice)) }
            }
        }
        // The list holds Any, so the entry is cast. An index past the end gives null and falls
        // back to the list, for example index 5 in a list of 3 after a language switch.
        val hymn = hymns.value.getOrNull(open.intValue) as HymnItem?
        if (hymn == null) {
            LazyColumn {
                itemsIndexed(hymns.value) { index, item ->
                    item as HymnItem
                    // The row at index i hands i and the shared open index to PageNavigationAction
                    // in mode 0.
                    ReadingRow("${item.number}. ${item.title}", item.book, PageNavigationAction(index, open, 0))
                }
            }
            // Ends the column early, so the page controls below are composed only while a hymn is
            // open.
            return@Column
        }
        Row {
            // The Prev/Next control and the list rows above work on the same open index, so both
            // move through one hymn list.
            TextButton(onClick = PageNavigationAction(-1, open, 1)::a, content = ComposableSingletons.pageNavigationLambda.composable())
            Button(onClick = MultiActionFunction(14, hymn, shell.activity)::a, content = ComposableSingletons.pageFooterLambda.composable())
            Button(onClick = MultiActionFunction(13, hymn, DictionaryEntryFunction(1, shell.noteEditor))::a) { Text("Note") }
        }
        // A number of 0 or less gives a heading with the title alone; number 12 gives "Hymn 12: "
        // followed by the title.
        Heading(if (hymn.number > 0) "Hymn ${hymn.number}: ${hymn.title}" else hymn.title)
        // The theme and font size come from the notes state collected above, so changing the
        // reading mode or size redraws the open page.
        val theme = ReadingTheme.of(study.readingModeKey)
        // Keyed on the hymn, so each newly opened hymn starts scrolled to the top instead of
        // keeping the last page's offset.
        val scroll = remember(hymn) { ScrollState(0) }
        // The page gets the whole list and the open index as well as the hymn, plus
        // DictionaryEntryFunction mode 5 on the shell's dictionary entry.
        val page = HymnPageContent(hymn, W.z0_2(scroll), theme, study.fontSizeSp, DictionaryEntryFunction(5, shell.dictionaryEntry), hymns.value, open)
        // weight(1f) lets the paper surface take the height left under the header, language row,
        // buttons and heading.
        ReadingPaperSurface(theme, Modifier.weight(1f), D0.o_2.d(-1_415_052_914, page, v0.n_2.wrap(currentComposer)).composable())
    }
}

/** Lessons: the list, then the open lesson with its passage in the user's English edition, share and note. */
@Composable
fun LessonsScreen(shell: Shell) {
    val vm = shell.vm
    val lessons = remember { mutableStateOf<List<Any>>(emptyList()) }
    // The Unit key loads the list once per entry into the screen; opening or closing a lesson does
    // not fetch it again.
    LaunchedEffect(Unit) { fetchList(vm.bibleStore, lessons) }
    val openId by vm.openLesson.collectAsState()
    val settings by vm.parishSettings.collectAsState()
    // One reference serves two paths: list taps reach it through EventActionCallback, and the back
    // button passes null to it.
    val setOpen = ViewModelActionReference(vm, 23)
    // The open lesson is looked up by id on each recomposition; a null or unknown id shows the
    // list.
    val lesson = lessons.value.firstOrNull { (it as PceaLesson).id == openId } as PceaLesson?
    if (lesson == null) {
        // Each row tap hands the tapped item, with setOpen, to EventActionCallback mode 5.
        LazyColumn { LazyListContent(lessons.value, u4.c_2 { EventActionCallback(5, setOpen, it).invoke() }, 0).n(e0.h_2(this)) }
        return
    }
    // The whole lesson page scrolls as one column, passage included, because Passage emits plain
    // Text rows rather than a lazy list.
    Column(Modifier.verticalScroll(rememberScrollState())) {
        TextButton(onClick = { setOpen.invoke(null) }) { Text("‹ Lessons") }
        Heading(lesson.title)
        // The book, chapter and verse arrive untyped and are cast; the verse may be null.
        val goTo = u4.f_2 { book, chapter, verse -> vm.openInReader(ParsedScriptureRef(book as Int, chapter as Int, verse as Int?)) }
        // The reference button opens the reader at the start verse; the range up to endVerse is
        // shown by the Passage below.
        TextButton(onClick = MultiActionFunction(5, goTo, ParsedScriptureRef(lesson.bookIdx, lesson.chapter, lesson.startVerse))::a) {
            Text(lesson.scriptureRef)
        }
        // The passage is English in the parish settings' edition, and the edition is one of
        // Passage's effect keys, so changing the setting reloads the verses.
        Passage(Language.ENGLISH, lesson.bookIdx, lesson.chapter, lesson.startVerse, lesson.endVerse, settings.englishBibleEdition)
        Text(lesson.summary)
        // Items are numbered from 1: the third key point reads "3. …" and the third question "Q3:
        // …".
        lesson.keyPoints.forEachIndexed { i, point -> Text("${i + 1}. $point") }
        lesson.discussionQuestions.forEachIndexed { i, question -> Text("Q${i + 1}: $question") }
        // Share is built with the activity and note with the note editor wrapped in
        // DictionaryEntryFunction mode 4; both carry the lesson.
        ShareAndNote(MultiActionFunction(16, shell.activity, lesson), MultiActionFunction(15, DictionaryEntryFunction(4, shell.noteEditor), lesson))
    }
}

/** Heritage: the articles of the chosen track, then the open article with its picture, passage, share and note. */
@Composable
fun HeritageScreen(shell: Shell) {
    val vm = shell.vm
    val articles = remember { mutableStateOf<List<Any>>(emptyList()) }
    // The article list loads once; the track filter below only narrows what has already been
    // loaded.
    LaunchedEffect(Unit) { cacheList(vm.bibleStore, articles) }
    val track by vm.heritageTrack.collectAsState()
    val openId by vm.openHeritageArticle.collectAsState()
    val settings by vm.parishSettings.collectAsState()
    val setOpen = ViewModelActionReference(vm, 25)
    val article = articles.value.firstOrNull { (it as HeritageArticle).id == openId } as HeritageArticle?
    if (article == null) {
        Column {
            Row {
                // The chosen Track goes to ViewModelActionReference 24, and the list below filters
                // on the collected heritageTrack flow.
                val setTrack = u4.c_2 { ViewModelActionReference(vm, 24).invoke(it) }
                for (choice in Track.all) {
                    TextButton(onClick = MultiActionFunction(10, setTrack, choice)::a) { Text(choice.label) }
                }
            }
            // Only articles whose track equals the collected track are listed; a track with no
            // articles gives an empty list.
            val shown = articles.value.filter { (it as HeritageArticle).track == track }
            LazyColumn { LazyListContent(shown, u4.c_2 { EventActionCallback(4, setOpen, it).invoke() }, 1).n(e0.h_2(this)) }
        }
        return
    }
    Column(Modifier.verticalScroll(rememberScrollState())) {
        TextButton(onClick = { setOpen.invoke(null) }) { Text("‹ Heritage") }
        Heading("${article.title} (${article.era})")
        Text(article.subtitle)
        val context = LocalContext.current
        // produceState starts at null and reloads whenever imageAsset changes, so a newly opened
        // article shows no picture until its image is loaded.
        val picture by produceState<ImageBitmap?>(null, article.imageAsset) { loadCachedEntry(context, article.imageAsset, this) }
        picture?.let { Image(it, contentDescription = article.imageCaption, modifier = Modifier.fillMaxWidth()) }
        // The caption is shown even while the picture is missing.
        Text(article.imageCaption)
        Text(article.scriptureRef, fontWeight = FontWeight.SemiBold)
        Passage(Language.ENGLISH, article.bookIdx, article.chapter, article.startVerse, article.endVerse, settings.englishBibleEdition)
        for (highlight in article.highlights) Text("• $highlight")
        // Each paragraph is cast to String as it is drawn.
        for (paragraph in article.paragraphs) Text(paragraph as String, Modifier.padding(vertical = 4.dp))
        ShareAndNote(MultiActionFunction(12, shell.activity, article), MultiActionFunction(11, DictionaryEntryFunction(6, shell.noteEditor), article))
    }
}

/** Service book: the language, the orders by category, then the open order (widgets.ServiceOrderItem). */
@Composable
fun ServiceBookScreen(shell: Shell) {
    val vm = shell.vm
    val orders = remember { mutableStateOf<List<Any>>(emptyList()) }
    LaunchedEffect(Unit) { refreshList(vm.bibleStore, orders) }
    // The collected language drives the category grouping and the titles, and its code is passed
    // to an open order.
    val language by vm.serviceBookLanguage.collectAsState()
    val openId by vm.openServiceOrder.collectAsState()
    val settings by vm.parishSettings.collectAsState()
    val setOpen = ViewModelActionReference(vm, 21)
    Column {
        Row {
            for (choice in Language.entries) {
                // The language choice goes to reference 22; unlike the hymnal's, this language
                // lives in the view model.
                TextButton(onClick = { ViewModelActionReference(vm, 22).invoke(choice) }) { Text(languageName(choice)) }
            }
        }
        // The lookup happens inside the Column, so the language row stays above an open order as
        // well as above the list.
        val order = orders.value.firstOrNull { (it as ServiceOrder).id == openId } as ServiceOrder?
        if (order != null) {
            // The note action wraps whatever ServiceOrderItem passes to it with the note editor,
            // through DictionaryEntryFunction mode 8.
            val addNote = ActionFunction { MultiActionFunction(20, DictionaryEntryFunction(8, shell.noteEditor), it).a() }
            ServiceOrderItem(order, language.code, setOpen, settings.englishBibleEdition, addNote)
            return@Column
        }
        LazyColumn {
            // groupBy keeps the order in which keys first appear, so categories are listed in the
            // order of their first order, each with its orders under one heading.
            for ((category, group) in orders.value.map { it as ServiceOrder }.groupBy { it.localizedCategory(language) }) {
                item { Heading(category) }
                // A tap hands this order, with setOpen, to EventActionCallback mode 10.
                items(group) { ReadingRow(it.localizedTitle(language), it.scriptureRef, EventActionCallback(10, setOpen, it)) }
            }
        }
    }
}

/** One row of a reading list: its title over a detail line; a tap opens it. */
@Composable
fun ReadingRow(title: String, detail: String, onClick: u4.a_2) {
    // clickable comes before padding, so the whole padded row takes the tap, not just the text.
    Column(Modifier.fillMaxWidth().clickable(onClick = onClick::a).padding(horizontal = 12.dp, vertical = 8.dp)) {
        Text(title, fontWeight = FontWeight.SemiBold)
        // The AppColors value is converted with toULong into the packed form that Color's
        // constructor takes.
        Text(detail, color = Color(AppColors.accent.toULong()))
    }
}

/** The verses start..end of a chapter, as LoadNotesTask loads them in a language (English in the given edition). */
@Composable
fun Passage(language: Language, book: Int, chapter: Int, start: Int, end: Int, edition: BibleEdition) {
    // The store is taken from the application object rather than a shell, so any screen can place
    // a Passage.
    val store = (LocalContext.current.applicationContext as PceaApplication).bibleStore
    val loading = remember { mutableStateOf(false) }
    val verses = remember { mutableStateOf<List<*>>(emptyList<Any>()) }
    // Every argument is a key: a different range, language or edition cancels the running load and
    // starts another.
    LaunchedEffect(language, book, chapter, start, end, edition) {
        // The language is wrapped in a new state for each run, while the loading flag and the
        // verse list stay remembered between runs.
        LoadNotesTask(store, book, chapter, start, end, loading, mutableStateOf(language), verses, edition).run()
    }
    // Each verse is cast to ChapterInfo and shown as its number, a space, then its text.
    for (verse in verses.value) Text("${(verse as ChapterInfo).verse} ${verse.text}", Modifier.padding(vertical = 2.dp))
}

@Composable
private fun Heading(text: String) {
    // Bold, primary-colored text with vertical padding, used for page titles and service-book
    // category headers.
    Text(text, fontWeight = FontWeight.Bold, color = Color(AppColors.primary.toULong()), modifier = Modifier.padding(vertical = 6.dp))
}

@Composable
private fun ShareAndNote(share: MultiActionFunction, note: MultiActionFunction) {
    // Share and Note sit side by side; each runs its wrapper's a() when tapped.
    Row {
        Button(onClick = share::a) { Text("Share") }
        Button(onClick = note::a) { Text("Note") }
    }
}

/**
 * The enum name is lowercased and its first letter capitalized, so ENGLISH becomes English.
 */
private fun languageName(language: Language) = language.name.lowercase().replaceFirstChar { it.uppercase() }
