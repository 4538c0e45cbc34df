package M2;

import kotlin.ranges.RangesKt;

/** Stands for kotlin.ranges.RangesKt: f = until, c = coerceIn. */
public final class d_2 {
    private d_2() {
    }

    public static A4.b_2 f(int from, int to) {
        return new A4.b_2(RangesKt.until(from, to));
    }

    public static int c(int value, int minimum, int maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }
}
