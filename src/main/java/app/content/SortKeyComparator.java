/*
 * One comparator class serves several orderings, chosen by sortKind when it is built.
 */
package app.content;

import java.util.Comparator;
import java.util.Map;
import kotlin.comparisons.ComparisonsKt;

public final class SortKeyComparator implements Comparator {
    // Selects which of the shared orderings this instance applies
    public final int sortKind;

    public SortKeyComparator(int sortKind) {
        this.sortKind = sortKind;
    }

    /**
     * Kinds 0 to 3 compare b to a, so larger updatedAtMs sorts first. Kinds 4 and 5 order map
     * entries by Integer key ascending, while 6 and any other value order ascending by field a.
     * Items of the wrong type throw ClassCastException, and compareValues sorts a null key before
     * any number.
     */
    public final int compare(Object a, Object b) {
        return switch (this.sortKind) {
            case 0 -> ComparisonsKt.compareValues(Long.valueOf(((JournalNote)b).updatedAtMs), Long.valueOf(((JournalNote)a).updatedAtMs));
            case 1 -> ComparisonsKt.compareValues(Long.valueOf(((VerseNote)b).updatedAtMs), Long.valueOf(((VerseNote)a).updatedAtMs));
            case 2 -> ComparisonsKt.compareValues(Long.valueOf(((HighlightedVerse)b).updatedAtMs), Long.valueOf(((HighlightedVerse)a).updatedAtMs));
            case 3 -> ComparisonsKt.compareValues(Long.valueOf(((JournalNote)b).updatedAtMs), Long.valueOf(((JournalNote)a).updatedAtMs));
            case 4 -> ComparisonsKt.compareValues(((Integer)((Map.Entry)a).getKey()), ((Integer)((Map.Entry)b).getKey()));
            case 5 -> ComparisonsKt.compareValues(((Integer)((Map.Entry)a).getKey()), ((Integer)((Map.Entry)b).getKey()));
            case 6 -> ComparisonsKt.compareValues(Long.valueOf(((s2.f_2)a).a), Long.valueOf(((s2.f_2)b).a));
            default -> ComparisonsKt.compareValues(Long.valueOf(((s2.h_2)a).a), Long.valueOf(((s2.h_2)b).a));
        };
    }
}
