package app.ui.screens

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import app.content.Language
import app.content.NoteRepository
import app.content.ParsedScriptureRef
import app.data.loader.ResetFilterAction
import app.notes.DictionaryEntry
import app.notes.ScreenConfig
import app.ui.actions.DictionaryEntryFunction
import app.ui.actions.StateResetFunction
import functions.ActionFunction
import widgets.ScreenContent

/** The language the reader was last in. */
private fun lastLanguage(notes: NoteRepository) = Language.entries.firstOrNull { it.code == notes.studyState.value.lastLangCode } ?: Language.ENGLISH

/**
 * Bible: the reader in the language last read and the user's English edition. A word asked about
 * opens the dictionary (tapped: DictionaryEntryFunction 0, long-pressed: 2), and so does its
 * Dictionary button, on "grace".
 */
@Composable
fun BibleTab(shell: Shell) {
    val settings by shell.vm.parishSettings.collectAsState()
    var language by remember { mutableStateOf(lastLanguage(shell.vm.notes)) }
    BibleScreen(
        shell.vm.bibleStore, language, settings.englishBibleEdition,
        u4.c_2 { language = it as Language; Unit },
        u4.f_2 { word, source, longPressed -> DictionaryEntryFunction(if (longPressed == true) 2 else 0, shell.dictionaryEntry).k(word, source) },
        StateResetFunction(11, shell.dictionaryEntry)
    )
}

/**
 * The dictionary, open on a word: typing keeps the word in the shell's entry (DictionaryEntryFunction
 * 3), a verse it shows opens the reader there, and Close clears the entry.
 */
@Composable
fun DictionaryPanel(shell: Shell, entry: DictionaryEntry) {
    val config = remember(entry) { ScreenConfig(entry, lastLanguage(shell.vm.notes)) }
    val onSelect = u4.f_2 { book, chapter, verse ->
        shell.dictionaryEntry.value = null
        shell.vm.openInReader(ParsedScriptureRef(book as Int, chapter as Int, verse as Int?))
    }
    val onChange = object : ActionFunction {
        override fun invoke(p1: Any?): Any = DictionaryEntryFunction(3, shell.dictionaryEntry).k(p1, entry.source)
    }
    Surface(Modifier.fillMaxSize()) {
        ScreenContent(shell.vm.dictionary, config, onSelect, onChange, ResetFilterAction(1, shell.dictionaryEntry))
    }
}
