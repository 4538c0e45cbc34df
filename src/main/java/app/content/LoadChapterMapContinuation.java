/*
 * Holds the saved state of a suspended loadChapterMap call: an argument, count and index counters,
 * the partly built LinkedHashMap, the resumed result, a label and the store.
 */
package app.content;

import java.util.LinkedHashMap;

/**
 * Suspended state of {@link BibleStore#loadChapterMap}.
 */
public final class LoadChapterMapContinuation extends m4.c_2 {
    public int arg;
    public int count;
    public int index;
    public Object result;
    public int label;
    public LinkedHashMap resultMap;
    public final BibleStore store;

    public LoadChapterMapContinuation(BibleStore bibleStore, kotlin.coroutines.Continuation continuationBase) {
        super(continuationBase);
        this.store = bibleStore;
    }

    @Override
    public final Object r(Object obj) {
        this.result = obj;
        // Sets the sign bit of label, keeps its lower bits, and re-enters loadChapterMap with this
        // object.
        this.label |= Integer.MIN_VALUE;
        return this.store.loadChapterMap(0, 0, 0, this);
    }
}
