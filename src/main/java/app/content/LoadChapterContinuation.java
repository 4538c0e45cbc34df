/*
 * Holds the saved state of a suspended loadChapter call: two int arguments, the resumed result, a
 * label and the store to call back into.
 */
package app.content;

/**
 * Suspended state of {@link BibleStore#loadChapter}.
 */
public final class LoadChapterContinuation extends m4.c_2 {
    public int arg;
    public int arg2;
    public Object result;
    public int label;
    public final BibleStore store;

    public LoadChapterContinuation(BibleStore bibleStore, kotlin.coroutines.Continuation continuationBase) {
        super(continuationBase);
        this.store = bibleStore;
    }

    @Override
    public final Object r(Object obj) {
        this.result = obj;
        // Sets the sign bit of label, keeps its lower bits, and then re-enters loadChapter with
        // this object.
        this.label |= Integer.MIN_VALUE;
        return this.store.loadChapter(null, 0, 0, null, this);
    }
}
