package app.ranges;

/** Stands for kotlin.ranges.IntProgressionIterator under another name: field hasNext, nextIndex() = nextInt(). */
public final class IndexIterator extends A4.c_2 {
    public boolean hasNext;

    public IndexIterator(kotlin.collections.IntIterator iterator) {
        super(iterator);
        this.hasNext = L;
    }

    public int nextIndex() {
        int next = a();
        hasNext = L;
        return next;
    }
}
