package app.data.loader

import app.content.BibleStore
import app.content.BibleStudyState
import app.content.Language
import app.content.NoteRepository
import bible.BibleEdition
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

/**
 * Changes the current book: resolves the chapter count for the selected book, clamps
 * the current chapter to the new book's bounds, loads the verses, persists the new
 * study state to SharedPreferences, and clears the loading flag when complete.
 */
internal class ChangeBookLoader(
    private val repository: BibleStore,
    private val edition: BibleEdition,
    private val settingsStore: NoteRepository,
    private val loadingFlag: MutableState<Boolean>,
    private val languageFlow: MutableState<Language>,
    private val bookState: MutableIntState,
    private val chapterState: MutableIntState,
    private val verseState: MutableIntState,
    private val verseFlow: MutableState<List<*>>
) {
    /** Loads the selected book, resets chapter to a valid position, and persists state. */
    suspend fun run() {
        loadingFlag.value = true

        val selectedLanguage = languageFlow.value
        val selectedBook = bookState.value
        val maxChapter = repository.chapterCount(selectedLanguage, selectedBook, edition)

        // chapterState receives the book's chapter count, which then serves as the upper bound for
        // the current chapter held in verseState.
        chapterState.value = maxChapter

        // Keeps the current chapter inside 1..count. For example, chapter 60 in a 50-chapter book
        // becomes 50 and 0 becomes 1. A count below 1 makes coerceIn throw.
        val targetChapter = verseState.value.coerceIn(1, chapterState.value)
        if (targetChapter != verseState.value) {
            verseState.value = targetChapter
        }

        // Verses load for targetChapter directly, so they match the clamped chapter just written.
        val loadedVerses = repository.loadVerses(languageFlow.value, bookState.value, targetChapter, edition)
        verseFlow.value = loadedVerses

        // Persists the position and updates the in-memory study state only when it changed.
        val capturedLang = languageFlow.value
        val capturedBook = bookState.value
        val capturedChapter = targetChapter
        val currentState = settingsStore.studyState
        val currentValue = currentState.value
        // Skips the preference write and the state copy when language, book and chapter all match
        // what is already stored.
        if (currentValue.lastLangCode != capturedLang.code ||
            currentValue.lastBookIdx != capturedBook ||
            currentValue.lastChapter != capturedChapter
        ) {
            // apply() updates the in-memory preferences at once and writes to disk asynchronously.
            settingsStore.prefs.edit()
                .putString("last_lang", capturedLang.code)
                .putInt("last_book", capturedBook)
                .putInt("last_chap", capturedChapter)
                .apply()

            // Mask 1567 keeps every field of the current state but language, book and chapter.
            currentState.value = BibleStudyState.copy(
                currentValue, null, null, null, null, null,
                capturedLang.code, capturedBook, capturedChapter, 0f, null, 1567
            )
        }

        loadingFlag.value = false
    }
}
