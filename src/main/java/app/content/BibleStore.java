/*
 * Serves the app's reading content from assets and the caches filled by the loaders BibleSource
 * starts on Dispatchers.IO. Every Bible lookup comes down to loadChapter, which awaits the whole
 * text of a language and edition from loadBooks and picks one chapter out of it. loadPassage
 * filters one chapter, loadVersesByLanguage calls loadChapter once per language and loadChapterMap
 * once per English edition, and searchVerses trims what WordSearch returns. Each of these methods
 * is a state machine: a frame object holds its locals and a label that names the step to resume
 * at, and COROUTINE_SUSPENDED passes up the chain until the frame is resumed.
 */
package app.content;

import android.content.Context;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

import bible.BibleEdition;
import bible.BibleEditions;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * The app's reading content: Bible text, hymns, heritage articles, lessons and the service book,
 * read from the assets by their loaders on Dispatchers.IO and kept in the caches the loaders write.
 * The chapter, passage and verse loads are suspend methods in compiled form (the caller's
 * continuation last); BibleSource gives Kotlin callers their suspend names and the whole-file loads.
 */
public final class BibleStore extends BibleSource {
    // Book names by 0-based book index, the index the Bible assets use.
    public static final List<String> bookNames = Arrays.asList("Genesis", "Exodus", "Leviticus", "Numbers", "Deuteronomy", "Joshua", "Judges", "Ruth", "1 Samuel", "2 Samuel", "1 Kings", "2 Kings", "1 Chronicles", "2 Chronicles", "Ezra", "Nehemiah", "Esther", "Job", "Psalms", "Proverbs", "Ecclesiastes", "Song of Solomon", "Isaiah", "Jeremiah", "Lamentations", "Ezekiel", "Daniel", "Hosea", "Joel", "Amos", "Obadiah", "Jonah", "Micah", "Nahum", "Habakkuk", "Zephaniah", "Haggai", "Zechariah", "Malachi",
            "Matthew", "Mark", "Luke", "John", "Acts", "Romans", "1 Corinthians", "2 Corinthians", "Galatians", "Ephesians", "Philippians", "Colossians", "1 Thessalonians", "2 Thessalonians", "1 Timothy", "2 Timothy", "Titus", "Philemon", "Hebrews", "James", "1 Peter", "2 Peter", "1 John", "2 John", "3 John", "Jude", "Revelation");

    /**
     * Used here only to reach the assets, for the presence test in hasStandardEdition.
     */
    public final Context context;
    // "en_" plus the edition code, or the language code -> bookId -> chapter -> verses.
    public final ConcurrentHashMap verseCache = new ConcurrentHashMap();
    public final ConcurrentHashMap hymnCache = new ConcurrentHashMap();
    /**
     * Volatile, so a list stored by a loader on an IO thread is seen by readers on other threads.
     */
    public volatile List<HeritageArticle> heritageCache;
    public volatile List<PceaLesson> lessonCache;
    public volatile List<ServiceOrder> serviceBookCache;

    public BibleStore(Context context) {
        this.context = context;
    }

    // The standard English edition ships only where its asset is present.
    public final boolean hasStandardEdition() {
        try {
            // The asset is opened only to prove it exists and is closed at once; any IOException,
            // such as a missing file, counts as absent.
            this.context.getAssets().open("bible_en_std.tsv.z").close();
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    // The verses of one chapter, or an empty list.
    @Override
    public final Object loadChapter(Language language, int book, int chapter, BibleEdition edition, Continuation continuation) {
        LoadChapterContinuation frame;
        // A frame of this method's own type with the sign bit of its label set is this call being
        // resumed, so the bit is cleared to recover the step number; otherwise a new frame wraps
        // the caller's continuation.
        if (continuation instanceof LoadChapterContinuation && (((LoadChapterContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (LoadChapterContinuation) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new LoadChapterContinuation(this, continuation);
        }
        Object result = frame.result;
        switch (frame.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // The arguments are saved in the frame because returning COROUTINE_SUSPENDED drops
                // the locals; case 1 restores them from it.
                frame.arg = book;
                frame.arg2 = chapter;
                frame.label = 1;
                result = loadBooks(language, edition, frame);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) return result;
                break;
            case 1:
                book = frame.arg;
                chapter = frame.arg2;
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // For book 0 and chapter 3, the map from loadBooks gives book 0's chapter map and then
        // chapter 3's verse list; a missing book or chapter yields a new empty list, never null.
        Map chapters = (Map) ((Map) result).get(book);
        List verses = chapters == null ? null : (List) chapters.get(chapter);
        return verses == null ? new ArrayList() : verses;
    }

    // The verses startVerse..endVerse of one chapter.
    @Override
    public final Object loadPassage(Language language, int book, int chapter, int startVerse, int endVerse, BibleEdition edition, Continuation continuation) {
        LoadPassageContinuation frame;
        if (continuation instanceof LoadPassageContinuation && (((LoadPassageContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (LoadPassageContinuation) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new LoadPassageContinuation(this, continuation);
        }
        Object result = frame.result;
        switch (frame.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // Only the verse bounds are needed after the chapter arrives, so only they go into
                // the frame.
                frame.arg = startVerse;
                frame.arg2 = endVerse;
                frame.label = 1;
                result = loadChapter(language, book, chapter, edition, frame);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) return result;
                break;
            case 1:
                startVerse = frame.arg;
                endVerse = frame.arg2;
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // For a chapter of verses 1 to 10 with startVerse 3 and endVerse 5, the passage is verses
        // 3, 4 and 5 in chapter order; a start above the end gives an empty list.
        ArrayList passage = new ArrayList();
        for (Object item : (List) result) {
            int verse = ((ChapterInfo) item).verse;
            if (verse >= startVerse && verse <= endVerse) passage.add(item);
        }
        return passage;
    }

    // One verse in each language that has it, keyed by language.
    @Override
    public final Object loadVersesByLanguage(int book, int chapter, int verse, BibleEdition edition, Continuation continuation) {
        LoadVersesByLanguageContinuation frame;
        if (continuation instanceof LoadVersesByLanguageContinuation && (((LoadVersesByLanguageContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (LoadVersesByLanguageContinuation) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new LoadVersesByLanguageContinuation(this, continuation);
        }
        Object result = frame.result;
        Iterator iterator;
        Language language;
        LinkedHashMap resultMap;
        switch (frame.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // Languages are visited in declaration order (KIKUYU, SWAHILI, ENGLISH), and the
                // LinkedHashMap keeps that order in the result.
                iterator = Arrays.asList(Language.values()).iterator();
                language = null;
                resultMap = new LinkedHashMap();
                break;
            // On resumption, result holds the chapter loaded for frame.language, which the top of
            // the loop files before the next language starts.
            case 1:
                book = frame.arg;
                chapter = frame.count;
                verse = frame.index;
                edition = frame.cursor;
                iterator = frame.iterator;
                language = frame.language;
                resultMap = frame.resultMap;
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        while (true) {
            // Each pass first files the verse from the chapter loaded on the previous pass, so
            // language is null only on the first pass; a language whose chapter lacks the verse
            // gets no entry.
            if (language != null) putVerse(resultMap, language, (List) result, verse);
            if (!iterator.hasNext()) return resultMap;
            language = (Language) iterator.next();
            // All loop state is saved on every pass because any loadChapter call may suspend.
            frame.arg = book;
            frame.count = chapter;
            frame.index = verse;
            frame.cursor = edition;
            frame.iterator = iterator;
            frame.language = language;
            frame.resultMap = resultMap;
            frame.label = 1;
            result = loadChapter(language, book, chapter, edition, frame);
            if (result == CoroutineSingletons.COROUTINE_SUSPENDED) return result;
        }
    }

    // One English verse in the King James text and, where the app has it, the standard edition.
    @Override
    public final Object loadChapterMap(int book, int chapter, int verse, Continuation continuation) {
        LoadChapterMapContinuation frame;
        if (continuation instanceof LoadChapterMapContinuation && (((LoadChapterMapContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (LoadChapterMapContinuation) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new LoadChapterMapContinuation(this, continuation);
        }
        Object result = frame.result;
        BibleEdition[] editions = BibleEdition.values();
        // The step counts the editions already requested, so editions[step - 1] is the edition
        // whose chapter result holds.
        int step = frame.label;
        LinkedHashMap resultMap;
        switch (step) {
            case 0:
                ResultKt.throwOnFailure(result);
                resultMap = new LinkedHashMap();
                break;
            case 1:
            // Labels 1 and 2 are the two resume points, after the first and the second edition's
            // load.
            case 2:
                book = frame.arg;
                chapter = frame.count;
                verse = frame.index;
                resultMap = frame.resultMap;
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        while (true) {
            if (step > 0) putVerse(resultMap, editions[step - 1], (List) result, verse);
            // At step 0 nothing is filed and editions[0] is requested; at step 1 that verse is
            // filed, and without the standard asset the map returns with one entry, otherwise
            // editions[1] is requested and filed at step 2.
            if (step == editions.length || (step == 1 && !hasStandardEdition())) return resultMap;
            frame.arg = book;
            frame.count = chapter;
            frame.index = verse;
            frame.resultMap = resultMap;
            frame.label = ++step;
            // The language is fixed to English whatever language the reader is using.
            result = loadChapter(Language.ENGLISH, book, chapter, editions[step - 1], frame);
            if (result == CoroutineSingletons.COROUTINE_SUSPENDED) return result;
        }
    }

    // The first limit verses of the language's Bible (default edition) that contain query.
    public final Object searchVerses(String query, int limit, Language language, Continuation continuation) {
        SearchVersesContinuation frame;
        if (continuation instanceof SearchVersesContinuation && (((SearchVersesContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (SearchVersesContinuation) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new SearchVersesContinuation(this, continuation);
        }
        Object result = frame.result;
        switch (frame.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // Only the limit is used after the search returns; query and language are consumed
                // before it suspends.
                frame.arg = limit;
                frame.label = 1;
                // The search always runs over the default edition and every testament.
                result = new WordSearch(query, this, language, BibleEditions.defaultEdition, Testament.All).search(frame);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) return result;
                break;
            case 1:
                limit = frame.arg;
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        List hits = (List) result;
        // With 120 hits and a limit of 50 the first 50 are copied into a new list; with 30 hits
        // the search's own list comes back unchanged, and a limit of 0 gives an empty list.
        return hits.size() > limit ? new ArrayList(hits.subList(0, limit)) : hits;
    }

    /**
     * Stores only the first verse whose number matches; with no match the map keeps no entry for
     * the key rather than a null.
     */
    private static void putVerse(Map map, Object key, List verses, int verse) {
        for (Object item : verses) {
            if (((ChapterInfo) item).verse == verse) {
                map.put(key, item);
                return;
            }
        }
    }
}
