package app.util;

/** Stands for kotlin.ranges.RangesKt.until under another name. */
public final class RangeUtils {
    private RangeUtils() {
    }

    public static app.ranges.IndexRange until(int from, int to) {
        return new app.ranges.IndexRange(kotlin.ranges.RangesKt.until(from, to));
    }
}
