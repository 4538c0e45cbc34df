package s2;

/** An unidentified library class whose comparator R8 merged into SortKeyComparator: its long sort key a. */
public class h_2 {
    public long a;
}
