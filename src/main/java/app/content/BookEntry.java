package app.content;

/** Stands in only until issue 3 points SortKeyComparator kind 1 at VerseNote; delete it at that merge. */
public final class BookEntry {
    public Integer bookNumber;
}
