/*
 * Holds the saved state of a suspended searchVerses call: one int argument, the resumed result, a
 * label and the store.
 */
package app.content;

/**
 * Suspended state of {@link BibleStore#searchVerses}.
 */
public final class SearchVersesContinuation extends m4.c_2 {
    public int arg;
    public int label;
    public Object result;
    public final BibleStore store;

    public SearchVersesContinuation(BibleStore bibleStore, kotlin.coroutines.Continuation continuationBase) {
        super(continuationBase);
        this.store = bibleStore;
    }

    @Override
    public final Object r(Object obj) {
        this.result = obj;
        // Sets the sign bit of label, keeps its lower bits, and re-enters searchVerses with this
        // object.
        this.label |= Integer.MIN_VALUE;
        return this.store.searchVerses(null, 0, null, this);
    }
}
