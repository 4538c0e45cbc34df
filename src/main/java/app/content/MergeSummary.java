/*
 * Immutable record of four counts, namely updated items and total notes, highlights and bookmarks,
 * with value-based equality, hashing and text output.
 */
package app.content;

import outline.Outlines;

public final class MergeSummary {
    public final int updatedItems;
    public final int totalNotes;
    public final int totalHighlights;
    public final int totalBookmarks;

    public MergeSummary(int updatedItems, int totalNotes, int totalHighlights, int totalBookmarks) {
        this.updatedItems = updatedItems;
        this.totalNotes = totalNotes;
        this.totalHighlights = totalHighlights;
        this.totalBookmarks = totalBookmarks;
    }

    /**
     * Two summaries are equal only when all four counts match.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof MergeSummary other)) {
            return false;
        } else if (this.updatedItems != other.updatedItems) {
            return false;
        } else if (this.totalNotes != other.totalNotes) {
            return false;
        } else if (this.totalHighlights != other.totalHighlights) {
            return false;
        } else {
            return this.totalBookmarks == other.totalBookmarks;
        }
    }

    /**
     * Combines the counts in field order with multiplier 31, matching the fields equals compares.
     */
    public int hashCode() {
        int updatedHash = Integer.hashCode(this.updatedItems) * 31;
        int notesHash = Outlines.hashInt(this.totalNotes, updatedHash, 31);
        int highlightsHash = Outlines.hashInt(this.totalHighlights, notesHash, 31);
        return Integer.hashCode(this.totalBookmarks) + highlightsHash;
    }

    /**
     * Produces text such as MergeSummary(updatedItems=3, totalNotes=10, totalHighlights=4,
     * totalBookmarks=2).
     */
    public String toString() {
        StringBuilder builder = new StringBuilder("MergeSummary(updatedItems=").append(this.updatedItems).append(", totalNotes=");
        builder = builder.append(this.totalNotes).append(", totalHighlights=").append(this.totalHighlights).append(", totalBookmarks=");
        return Outlines.concat(builder, this.totalBookmarks, ")");
    }
}
