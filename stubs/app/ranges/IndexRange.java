package app.ranges;

/** Stands for kotlin.ranges.IntRange under another name: the same range as A4.b_2. */
public final class IndexRange extends A4.b_2 {
    public IndexRange(kotlin.ranges.IntRange range) {
        super(range);
    }

    @Override
    public IndexIterator iterator() {
        return new IndexIterator(range.iterator());
    }
}
