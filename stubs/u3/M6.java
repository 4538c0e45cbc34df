package u3;

import kotlin.comparisons.ComparisonsKt;

/** Stands for kotlin.comparisons.ComparisonsKt: a = compareValues (null first). */
public final class M6 {
    private M6() {
    }

    public static int a(Comparable first, Comparable second) {
        return ComparisonsKt.compareValues(first, second);
    }
}
