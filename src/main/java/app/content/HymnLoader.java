/*
 * Loads the hymns of one Language from a gzip-compressed, tab-separated asset and keeps them in
 * store.hymnCache, keyed by that language. k builds a fresh loader through e and runs r. r returns
 * the cached list when there is one; otherwise it picks the asset by the language's ordinal, turns
 * each usable line into a HymnItem, and caches the list only when it is non-empty.
 */
package app.content;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.GZIPInputStream;
import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;
import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

/**
 * Loads the hymnal of one language from its gzipped TSV asset and caches it per language.
 */
public final class HymnLoader extends m4.i implements u4.e_2 {
    /**
     * Set by e; r never reads it.
     */
    public Object scope;
    public final BibleStore store;
    /**
     * Selects both the asset and the cache key, and its code prefixes every hymn id.
     */
    public final Language language;

    public HymnLoader(BibleStore bibleStore, Language language, k4.c_2 continuation) {
        super(2, continuation);
        this.store = bibleStore;
        this.language = language;
    }

    @Override
    public final k4.c_2 e(Object coroutineScope, k4.c_2 continuation) {
        // Each run gets a new loader bound to the same store and language.
        HymnLoader HymnLoader = new HymnLoader(this.store, this.language, continuation);
        HymnLoader.scope = coroutineScope;
        return HymnLoader;
    }

    @Override
    public final Object k(Object coroutineScope, Object continuation) {
        return ((HymnLoader) e((F4.x_2) coroutineScope, (k4.c_2) continuation)).r(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object r(Object obj) {
        ResultKt.throwOnFailure(obj);
        ConcurrentHashMap concurrentHashMap = store.hymnCache;
        List list = (List) concurrentHashMap.get(language);
        // On a cache hit the list is returned at once and no asset is opened.
        if (list != null) return list;
        // Ordinals 0, 1 and 2 map to the three hymnal assets. Any other ordinal throws
        // NoWhenBranchMatchedException here, before the try below, so that exception reaches the
        // caller.
        int ordinal = language.ordinal();
        String str;
        if (ordinal == 0) {
            str = "hymns_ki.tsv.z";
        } else if (ordinal == 1) {
            str = "hymns_sw.tsv.z";
        } else if (ordinal == 2) {
            str = "hymns_en.tsv.z";
        } else {
            throw new NoWhenBranchMatchedException();
        }
        // Capacity 700 only presizes the list.
        List arrayList = new ArrayList(700);
        try {
            // The asset is decompressed, decoded as UTF-8 and read lazily one line at a time.
            GZIPInputStream gZIPInputStream = new GZIPInputStream(store.context.getAssets().open(str));
            try {
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(gZIPInputStream, Charsets.UTF_8));
                try {
                    Iterator it = TextStreamsKt.lineSequence(bufferedReader).iterator();
                    // i counts accepted lines only, so ids stay contiguous when short lines are
                    // skipped. For example, the third accepted line gets id code_2, built from
                    // language.code. The printed hymn number comes from the first column instead.
                    int i = 0;
                    // Each line: number, title, hymn book, text with escaped "\n" line breaks.
                    while (it.hasNext()) {
                        List split = StringsKt.split((String) it.next(), new char[]{'\t'}, false, 0);
                        // Lines with fewer than four tab-separated fields are skipped, and fields
                        // after the fourth are ignored.
                        if (split.size() >= 4) {
                            Integer intOrNull = StringsKt.toIntOrNull((String) split.get(0));
                            // A non-numeric number column gives 0 instead of an error.
                            int intValue = intOrNull != null ? intOrNull.intValue() : 0;
                            String str2 = (String) split.get(1);
                            String str3 = (String) split.get(2);
                            // The replacement is literal and case-sensitive; the false argument
                            // turns off ignore-case.
                            String replace = StringsKt.replace((String) split.get(3), "\\n", "\n", false);
                            arrayList.add(new HymnItem(language.code + "_" + i, intValue, str2, str3, language, replace));
                            i++;
                        }
                    }
                } catch (Throwable th3) {
                    try {
                        throw th3;
                    } catch (Throwable th4) {
                        // Closes the reader with the original failure kept as primary and rethrows
                        // it; the next level then closes the gzip stream the same way.
                        CloseableKt.closeFinally(bufferedReader, th3);
                        throw th4;
                    }
                }
                bufferedReader.close();
            } catch (Throwable th5) {
                try {
                    throw th5;
                } catch (Throwable th6) {
                    CloseableKt.closeFinally(gZIPInputStream, th5);
                    throw th6;
                }
            }
            gZIPInputStream.close();
        } catch (Throwable th) {
            // Failures are captured rather than rethrown; whatever was parsed is still returned.
            ResultKt.createFailure(th);
        }
        // An empty list, such as after a missing asset, is returned without being cached, so the
        // next call tries again. A partial list left by a failure in the middle of the file is
        // cached.
        if (!arrayList.isEmpty()) {
            store.hymnCache.put(language, arrayList);
        }
        return arrayList;
    }
}
