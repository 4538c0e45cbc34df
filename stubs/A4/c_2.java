package A4;

import java.util.Iterator;
import kotlin.collections.IntIterator;

/** Stands for kotlin.ranges.IntProgressionIterator as R8 left it: field L = hasNext, a() = nextInt(). */
public class c_2 implements Iterator<Integer> {
    private final IntIterator iterator;
    public boolean L;

    public c_2(IntIterator iterator) {
        this.iterator = iterator;
        this.L = iterator.hasNext();
    }

    public int a() {
        int next = iterator.nextInt();
        L = iterator.hasNext();
        return next;
    }

    @Override
    public boolean hasNext() {
        return L;
    }

    @Override
    public Integer next() {
        return a();
    }
}
