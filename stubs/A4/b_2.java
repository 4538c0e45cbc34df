package A4;

import kotlin.ranges.IntRange;

/** Stands for kotlin.ranges.IntRange; it hands on to the real range. */
public class b_2 implements Iterable<Integer> {
    protected final IntRange range;

    public b_2(IntRange range) {
        this.range = range;
    }

    @Override
    public c_2 iterator() {
        return new c_2(range.iterator());
    }
}
