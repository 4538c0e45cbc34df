package app.content

import bible.BibleEdition
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * BibleStore's suspend functions under the names Kotlin callers use. The loaders run on
 * Dispatchers.IO; the chapter, passage and per-verse loads are BibleStore's compiled-form methods,
 * which take the caller's continuation as their last parameter.
 */
@Suppress("UNCHECKED_CAST")
abstract class BibleSource {
    abstract fun loadChapter(language: Language?, book: Int, chapter: Int, edition: BibleEdition?, continuation: Continuation<*>): Any?
    abstract fun loadPassage(language: Language?, book: Int, chapter: Int, startVerse: Int, endVerse: Int, edition: BibleEdition?, continuation: Continuation<*>): Any?
    abstract fun loadVersesByLanguage(book: Int, chapter: Int, verse: Int, edition: BibleEdition?, continuation: Continuation<*>): Any?
    abstract fun loadChapterMap(book: Int, chapter: Int, verse: Int, continuation: Continuation<*>): Any?

    suspend fun loadVerses(language: Language, book: Int, chapter: Int, edition: BibleEdition): List<ChapterInfo> =
        suspendCoroutineUninterceptedOrReturn { loadChapter(language, book, chapter, edition, it) }

    suspend fun load(language: Language, book: Int, chapter: Int, startVerse: Int, endVerse: Int, edition: BibleEdition): List<ChapterInfo> =
        suspendCoroutineUninterceptedOrReturn { loadPassage(language, book, chapter, startVerse, endVerse, edition, it) }

    /** One verse in each language, keyed by language. */
    suspend fun chapterStats(book: Int, chapter: Int, verse: Int, edition: BibleEdition): Map<Language, ChapterInfo> =
        suspendCoroutineUninterceptedOrReturn { loadVersesByLanguage(book, chapter, verse, edition, it) }

    /** One English verse in each edition the app has, keyed by edition. */
    suspend fun chapterCounts(book: Int, chapter: Int, verse: Int): Map<BibleEdition, ChapterInfo> =
        suspendCoroutineUninterceptedOrReturn { loadChapterMap(book, chapter, verse, it) }

    suspend fun loadBooks(language: Language, edition: BibleEdition): Map<Int, Map<Int, List<ChapterInfo>>> =
        withContext(Dispatchers.IO, BibleTextLoader(language, edition, this as BibleStore, null) as suspend CoroutineScope.() -> Map<Int, Map<Int, List<ChapterInfo>>>)

    /** The number of chapters of one book in the language's text: its last chapter number; a book the text lacks has one, empty. */
    suspend fun chapterCount(language: Language, book: Int, edition: BibleEdition): Int = loadBooks(language, edition)[book]?.keys?.maxOrNull() ?: 1

    /** The hymns of one language. */
    suspend fun loadItems(language: Language): List<HymnItem> =
        withContext(Dispatchers.IO, HymnLoader(this as BibleStore, language, null) as suspend CoroutineScope.() -> List<HymnItem>)

    /** The heritage articles. */
    suspend fun loadCache(): List<HeritageArticle> =
        withContext(Dispatchers.IO, DevotionLoader(this as BibleStore, null) as suspend CoroutineScope.() -> List<HeritageArticle>)

    /** The lessons. */
    suspend fun loadList(): List<PceaLesson> =
        withContext(Dispatchers.IO, LessonLoader(this as BibleStore, null) as suspend CoroutineScope.() -> List<PceaLesson>)

    /** The service book's orders. */
    suspend fun reloadList(): List<ServiceOrder> =
        withContext(Dispatchers.IO, ServiceBookLoader(this as BibleStore, null) as suspend CoroutineScope.() -> List<ServiceOrder>)
}
