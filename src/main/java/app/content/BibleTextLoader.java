/*
 * Loads the verses of one language and edition from a gzip-compressed, tab-separated asset and
 * returns them as a map from book id to chapter to a list of ChapterInfo. Before reading, it works
 * out the edition to use and checks the store's verseCache, returning a cached map straight away.
 * Otherwise it reads the asset line by line, skipping malformed lines, and caches the result when
 * it is not empty. e builds a fresh loader for each run and k starts it.
 */
package app.content;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import bible.BibleEdition;
import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;
import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class BibleTextLoader extends m4.i implements u4.e_2 {
    public Object scope;
    public final Language language;
    public final BibleEdition edition;
    public final BibleStore store;

    public BibleTextLoader(Language language, BibleEdition edition, BibleStore store, k4.c_2 continuation) {
        super(2, continuation);
        this.language = language;
        this.edition = edition;
        this.store = store;
    }

    /**
     * Builds a new loader with the same language, edition and store bound to the given completion,
     * and keeps the passed value as its scope.
     */
    @Override
    public final k4.c_2 e(Object value, k4.c_2 completion) {
        BibleTextLoader loader = new BibleTextLoader(this.language, this.edition, this.store, completion);
        loader.scope = value;
        return loader;
    }

    /**
     * Creates a loader through e and runs its body at once by calling r with Unit.
     */
    @Override
    public final Object k(Object value, Object completion) {
        return ((BibleTextLoader) this.e((F4.x_2) value, (k4.c_2) completion)).r(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object r(Object result) {
        // Rethrows if the incoming result holds a failure, before any loading starts.
        ResultKt.throwOnFailure(result);
        F4.x_2 coroutineScope = (F4.x_2) this.scope;
        // STANDARD is chosen only when all three conditions hold; every other case, including any
        // non-English language, falls back to KJV.
        BibleEdition resolvedEdition = (this.language == Language.ENGLISH && this.edition == BibleEdition.STANDARD && this.store.hasStandardEdition())
                ? BibleEdition.STANDARD : BibleEdition.KJV;
        // Example: English with KJV gives "en_" followed by the KJV code; other languages use
        // their own language code, so the edition does not change their key.
        String cacheKey = this.language == Language.ENGLISH ? "en_".concat(resolvedEdition.code) : this.language.code;
        Map memCached = (Map) this.store.verseCache.get(cacheKey);
        // A cache hit skips asset selection and reading entirely.
        if (memCached != null) return memCached;

        String assetName;
        switch (this.language.ordinal()) {
            case 0 -> assetName = "bible_ki.tsv.z";
            case 1 -> assetName = "bible_sw.tsv.z";
            // The asset is chosen by ordinal, so reordering Language constants changes which file
            // is loaded. Any ordinal above 2 throws instead of loading.
            case 2 -> assetName = (resolvedEdition == BibleEdition.STANDARD) ? "bible_en_std.tsv.z" : "bible_en.tsv.z";
            default -> throw new NoWhenBranchMatchedException();
        }

        // Load all verses indexed as: bookId -> chapter -> List<ChapterInfo>
        Map _returnValueJourneyCounts = new HashMap(74); // Initial capacity
        // Any failure while reading is swallowed; whatever was loaded so far is kept
        try {
            GZIPInputStream gzStream = new GZIPInputStream(this.store.context.getAssets().open(assetName));
            try {
                BufferedReader reader = new BufferedReader(new InputStreamReader(gzStream, Charsets.UTF_8));
                try {
                    for (Iterator lines = TextStreamsKt.lineSequence(reader).iterator(); lines.hasNext(); ) {
                        String line = (String) lines.next();
                        List parts = StringsKt.split(line, new char[]{'\t'}, false, 0);
                        // split has no limit here, so the text is the fourth field only; anything
                        // after a further tab is dropped.
                        if (parts.size() < 4) {
                            continue;
                        }

                        Integer bookValue = StringsKt.toIntOrNull((String) parts.get(0));
                        Integer chapterValue = StringsKt.toIntOrNull((String) parts.get(1));
                        Integer verseValue = StringsKt.toIntOrNull((String) parts.get(2));
                        // Turns each two-character backslash-n sequence in the stored text into a
                        // real line break.
                        String text = StringsKt.replace((String) parts.get(3), "\\n", "\n", false);
                        // A line whose book, chapter or verse does not parse as an integer is
                        // skipped without error.
                        if (bookValue != null) {
                            int bookId = bookValue;
                            if (chapterValue != null) {
                                int chapter = chapterValue;
                                if (verseValue != null) {
                                    final int verse = verseValue;
                                    Integer key = bookId;
                                    // Book and chapter containers are created on first use, so
                                    // every stored chapter list holds at least one verse.
                                    Object entry = _returnValueJourneyCounts.get(key);
                                    if (entry == null) {
                                        entry = new HashMap();
                                        _returnValueJourneyCounts.put(key, entry);
                                    }

                                    Map bookMap = (Map) entry;
                                    key = chapter;
                                    entry = bookMap.get(key);
                                    if (entry == null) {
                                        entry = new ArrayList();
                                        bookMap.put(key, entry);
                                    }

                                    ((List) entry).add(new ChapterInfo(bookId, chapter, verse, text));
                                }
                            }
                        }
                    }
                } catch (Throwable readError) {
                    // closeFinally closes the reader while keeping readError as the primary
                    // exception, which is then rethrown to the outer handlers.
                    CloseableKt.closeFinally(reader, readError);
                    throw readError;
                }
                reader.close();
            } catch (Throwable streamError) {
                CloseableKt.closeFinally(gzStream, streamError);
                throw streamError;
            }
            gzStream.close();
        } catch (Throwable loadError) {
            // The failure result is discarded, so the method still returns the map built so far.
            ResultKt.createFailure(loadError);
        }

        // An empty map is not cached, so the next call for the same key reads the asset again.
        if (!_returnValueJourneyCounts.isEmpty()) {
            this.store.verseCache.put(cacheKey, _returnValueJourneyCounts);
        }

        return _returnValueJourneyCounts;
    }
}
