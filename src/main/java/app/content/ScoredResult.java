package app.content;

/** Stands in only until issue 3 points SortKeyComparator kind 2 at HighlightedVerse; delete it at that merge. */
public final class ScoredResult {
    public float score;
}
