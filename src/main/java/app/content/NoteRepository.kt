@file:Suppress("UNCHECKED_CAST")

package app.content

import android.content.Context
import android.content.SharedPreferences
import app.notes.PaperStyle
import app.sync.fetchNotes
import app.sync.pushNotes
import kotlinx.coroutines.flow.MutableStateFlow
import org.json.JSONArray
import org.json.JSONObject
import settings.PinSettingsRepository
import kotlin.random.Random

/**
 * The reader's study data: verse notes, bookmarks, highlights and journal notes (one JSON document
 * in prefs, the same one notes sync sends), the reading position and the notes-sync settings.
 * [state] and [studyState] are one flow of [BibleStudyState]; each change below replaces its value.
 */
class NoteRepository(context: Context) {
    @JvmField
    val prefs: SharedPreferences = context.getSharedPreferences(PinSettingsRepository.PREFS_NAME, Context.MODE_PRIVATE)

    @JvmField
    val state = MutableStateFlow(load())

    val studyState: MutableStateFlow<BibleStudyState> get() = state

    /** When each removed verse note, bookmark or highlight went ("notes/book:chapter:verse" to ms): a merge takes back only a later remote copy. */
    private val removed = JSONObject(prefs.getString(KEY_REMOVED, null) ?: "{}")

    private fun load(): BibleStudyState {
        val doc = JSONObject(prefs.getString(KEY_DOCUMENT, null) ?: "{}")
        val sync = JSONObject(prefs.getString(KEY_SYNC, null) ?: "{}")
        val config = NotesSyncConfig(
            Provider.entries.firstOrNull { it.name == sync.optString("provider") } ?: Provider.CALDALIA_CLOUD,
            sync.optString("endpointUrl"), sync.optString("syncCodeOrUser"), sync.optString("secretToken"),
            sync.optString("gistId"), sync.optBoolean("autoSyncOnSave"), sync.optString("lastSyncStatus"),
            sync.optLong("lastSyncAtMs")
        )
        return BibleStudyState(
            highlightsOf(doc), bookmarksOf(doc), notesOf(doc), journalOf(doc), config,
            prefs.getString("last_lang", "en"), prefs.getString(PinSettingsRepository.KEY_EDITION, null) ?: "kjv",
            prefs.getInt("last_book", 0), prefs.getInt("last_chap", 1), prefs.getFloat("font_size", 18f),
            prefs.getString("reading_mode", null) ?: "day"
        )
    }

    /** Blank text removes the verse's note. */
    fun saveNote(book: Int, chapter: Int, verse: Int, text: String) {
        val notes = LinkedHashMap(state.value.notes as Map<String, VerseNote>)
        if (text.isBlank()) notes.remove(key(book, chapter, verse))?.let { markRemoved("notes", key(book, chapter, verse)) } else notes[key(book, chapter, verse)] = VerseNote(book, chapter, verse, text, now())
        update(notes = notes)
    }

    fun deleteNote(book: Int, chapter: Int, verse: Int, text: String) = saveNote(book, chapter, verse, text)

    /** Adds the bookmark, or removes it if the verse has one; true when it was added. */
    fun toggleBookmark(book: Int, chapter: Int, verse: Int, langCode: String, title: String): Boolean {
        val bookmarks = LinkedHashMap(state.value.bookmarks as Map<String, Bookmark>)
        val added = bookmarks.remove(key(book, chapter, verse)) == null
        if (added) bookmarks[key(book, chapter, verse)] = Bookmark(book, chapter, verse, langCode, title, now()) else markRemoved("bookmarks", key(book, chapter, verse))
        update(bookmarks = bookmarks)
        return added
    }

    /** A null colour clears the verse's highlight. */
    fun setHighlight(book: Int, chapter: Int, verse: Int, color: NoteData?, title: String) {
        val highlights = LinkedHashMap(state.value.highlights as Map<String, HighlightedVerse>)
        if (color == null) highlights.remove(key(book, chapter, verse))?.let { markRemoved("highlights", key(book, chapter, verse)) }
        else highlights[key(book, chapter, verse)] = HighlightedVerse(book, chapter, verse, title, color, now())
        update(highlights = highlights)
    }

    /** A new journal note, under a new id. */
    fun addJournalNote(title: String, body: String, category: String, sourceRef: String) {
        val journal = journal()
        val id = generateSequence { Random.nextInt(1, Int.MAX_VALUE).toString() }.first { id -> journal.none { it.id == id } }
        update(journal = journal + JournalNote(id, title, body, category, sourceRef, now(), now(), false))
    }

    /** Edits title, body and source reference; the category stays. */
    fun updateNote(id: String, title: String, body: String, sourceRef: String) = update(journal = journal().map {
        if (it.id == id) JournalNote.copy(it, title, body, null, sourceRef, now(), false, 8) else it
    })

    /** Kept as deleted, so that a sync passes the deletion on. */
    fun deleteJournalNote(id: String) = update(journal = journal().map {
        if (it.id == id) JournalNote.copy(it, null, null, null, null, now(), true, 30) else it
    })

    fun saveSyncConfig(config: NotesSyncConfig) {
        prefs.edit().putString(
            KEY_SYNC, JSONObject().put("provider", config.provider.name).put("endpointUrl", config.endpointUrl)
                .put("syncCodeOrUser", config.syncCodeOrUser).put("secretToken", config.secretToken).put("gistId", config.gistId)
                .put("autoSyncOnSave", config.autoSyncOnSave).put("lastSyncStatus", config.lastSyncStatus)
                .put("lastSyncAtMs", config.lastSyncAtMs).toString()
        ).apply()
        update(sync = config)
    }

    /**
     * Syncs with the provider the config names: takes the remote document, keeps the newer copy of
     * each entry, stores the result here and sends it back. The text reports the counts or the error,
     * and becomes the config's last sync status.
     */
    fun submit(): SyncReport {
        val config = state.value.syncConfig
        val report = try {
            val summary = merge(JSONObject(fetchNotes(config) ?: "{}"))
            pushNotes(config, document(state.value).toString())
            SyncReport(summary, "Synced: ${summary.updatedItems} updated, ${summary.totalNotes} notes, ${summary.totalHighlights} highlights, ${summary.totalBookmarks} bookmarks")
        } catch (e: Exception) {
            SyncReport(null, "Sync failed: ${e.message}")
        }
        // Mask 47 keeps provider, URL, passcode, token and auto-sync; gistId is always the argument.
        saveSyncConfig(NotesSyncConfig.copy(config, null, null, null, null, config.gistId, false, report.text, now(), 47))
        return report
    }

    private fun merge(remote: JSONObject): MergeSummary {
        val s = state.value
        var updated = 0
        fun <T> newer(kind: String, local: Map<*, *>, incoming: Map<String, T>, stamp: (T) -> Long) = LinkedHashMap(local as Map<String, T>).also { merged ->
            for ((k, v) in incoming) if (stamp(v) > removed.optLong("$kind/$k") && merged[k]?.let { stamp(v) > stamp(it) } != false) { merged[k] = v; updated++ }
        }
        val notes = newer("notes", s.notes, notesOf(remote)) { it.updatedAtMs }
        val highlights = newer("highlights", s.highlights, highlightsOf(remote)) { it.updatedAtMs }
        val bookmarks = newer("bookmarks", s.bookmarks, bookmarksOf(remote)) { it.updatedAtMs }
        // A removed journal note stays in the list, marked deleted, so it has no entry in removed.
        val journal = newer("journal", journal().associateBy { it.id }, journalOf(remote).associateBy { it.id }) { it.updatedAtMs }
        update(highlights, bookmarks, notes, journal.values.toList())
        val merged = state.value
        return MergeSummary(updated, merged.notes.size + merged.activeJournalNotes().size, highlights.size, bookmarks.size)
    }

    private fun update(
        highlights: Map<String, HighlightedVerse>? = null, bookmarks: Map<String, Bookmark>? = null,
        notes: Map<String, VerseNote>? = null, journal: List<JournalNote>? = null, sync: NotesSyncConfig? = null
    ) {
        val s = state.value
        val next = BibleStudyState(
            highlights ?: s.highlights, bookmarks ?: s.bookmarks, notes ?: s.notes, journal ?: s.journalNotes,
            sync ?: s.syncConfig, s.lastLangCode, s.englishEditionCode, s.lastBookIdx, s.lastChapter, s.fontSizeSp, s.readingModeKey
        )
        if (sync == null) prefs.edit().putString(KEY_DOCUMENT, document(next).toString()).apply()
        state.value = next
    }

    private fun journal() = state.value.journalNotes as List<JournalNote>

    private fun markRemoved(kind: String, key: String) {
        removed.put("$kind/$key", now())
        prefs.edit().putString(KEY_REMOVED, removed.toString()).apply()
    }

    /** The paper the notebook's notes and editor are drawn on, kept across starts. */
    fun paperStyle(): PaperStyle = PaperStyle.entries.firstOrNull { it.name == prefs.getString(KEY_PAPER, null) } ?: PaperStyle.PLAIN

    fun savePaperStyle(style: PaperStyle) = prefs.edit().putString(KEY_PAPER, style.name).apply()

    private companion object {
        const val KEY_DOCUMENT = "study_notes"
        const val KEY_SYNC = "notes_sync"
        const val KEY_REMOVED = "study_notes_removed"
        const val KEY_PAPER = "note_paper_style"

        fun now() = System.currentTimeMillis()

        fun key(book: Int, chapter: Int, verse: Int) = "$book:$chapter:$verse"

        // Verse entries share book, chapter, verse, text and updatedAtMs; a bookmark adds lang, a highlight color.
        fun document(s: BibleStudyState): JSONObject = JSONObject()
            .put("notes", JSONArray((s.notes.values as Collection<VerseNote>).map { entry(it.bookIdx, it.chapter, it.verse, it.text, it.updatedAtMs) }))
            .put("bookmarks", JSONArray((s.bookmarks.values as Collection<Bookmark>).map {
                entry(it.bookIdx, it.chapter, it.verse, it.title, it.updatedAtMs).put("lang", it.langCode)
            }))
            .put("highlights", JSONArray((s.highlights.values as Collection<HighlightedVerse>).map {
                entry(it.bookIdx, it.chapter, it.verse, it.text, it.updatedAtMs).put("color", it.highlightColor.name)
            }))
            .put("journal", JSONArray((s.journalNotes as List<JournalNote>).map {
                JSONObject().put("id", it.id).put("title", it.title).put("body", it.body).put("category", it.category)
                    .put("sourceRef", it.sourceRef).put("createdAtMs", it.createdAtMs).put("updatedAtMs", it.updatedAtMs)
                    .put("deleted", it.deleted)
            }))

        fun entry(book: Int, chapter: Int, verse: Int, text: String, updatedAtMs: Long): JSONObject =
            JSONObject().put("book", book).put("chapter", chapter).put("verse", verse).put("text", text).put("updatedAtMs", updatedAtMs)

        fun objects(doc: JSONObject, name: String) = doc.optJSONArray(name)?.let { a -> List(a.length()) { a.getJSONObject(it) } }.orEmpty()

        fun <T> entriesOf(doc: JSONObject, name: String, make: (Int, Int, Int, JSONObject) -> T) = objects(doc, name).associateTo(LinkedHashMap()) {
            val (book, chapter, verse) = listOf("book", "chapter", "verse").map(it::getInt)
            key(book, chapter, verse) to make(book, chapter, verse, it)
        }

        fun notesOf(doc: JSONObject) = entriesOf(doc, "notes") { b, c, v, it -> VerseNote(b, c, v, it.getString("text"), it.getLong("updatedAtMs")) }

        fun bookmarksOf(doc: JSONObject) = entriesOf(doc, "bookmarks") { b, c, v, it ->
            Bookmark(b, c, v, it.getString("lang"), it.getString("text"), it.getLong("updatedAtMs"))
        }

        fun highlightsOf(doc: JSONObject) = entriesOf(doc, "highlights") { b, c, v, it ->
            HighlightedVerse(b, c, v, it.getString("text"), NoteData.valueOf(it.getString("color")), it.getLong("updatedAtMs"))
        }

        fun journalOf(doc: JSONObject) = objects(doc, "journal").map {
            JournalNote(
                it.getString("id"), it.optString("title"), it.getString("body"), it.optString("category"),
                it.getString("sourceRef"), it.getLong("createdAtMs"), it.getLong("updatedAtMs"), it.getBoolean("deleted")
            )
        }
    }
}
