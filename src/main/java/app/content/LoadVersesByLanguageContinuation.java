/*
 * Holds the saved state of a suspended loadVersesByLanguage call. That state covers the iterator
 * and current BibleEdition, the current Language, count and index counters, the partly built
 * LinkedHashMap, the resumed result and a label.
 */
package app.content;

import java.util.Iterator;
import java.util.LinkedHashMap;

import bible.BibleEdition;

/**
 * Suspended state of {@link BibleStore#loadVersesByLanguage}.
 */
public final class LoadVersesByLanguageContinuation extends m4.c_2 {
    public int arg;
    public int count;
    public int index;
    public BibleEdition cursor;
    public Iterator iterator;
    public Language language;
    public Object result;
    public int label;
    public LinkedHashMap resultMap;
    public final BibleStore store;

    public LoadVersesByLanguageContinuation(BibleStore bibleStore, kotlin.coroutines.Continuation continuationBase) {
        super(continuationBase);
        this.store = bibleStore;
    }

    @Override
    public final Object r(Object obj) {
        this.result = obj;
        // Sets the sign bit of label, keeps its lower bits, and re-enters loadVersesByLanguage
        // with this object.
        this.label |= Integer.MIN_VALUE;
        return this.store.loadVersesByLanguage(0, 0, 0, null, this);
    }
}
