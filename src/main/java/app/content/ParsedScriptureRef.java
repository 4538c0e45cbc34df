/*
 * Immutable value type for a parsed scripture reference: book index, chapter and an optional
 * verse, with equals, hashCode and toString over all three.
 */
package app.content;

import kotlin.jvm.internal.Intrinsics;
import outline.Outlines;

public final class ParsedScriptureRef {
    public final int bookIdx;

    public final int chapter;

    /**
     * Nullable: equals compares it null-safely through Intrinsics.areEqual and hashCode counts
     * null as 0.
     */
    public final Integer verse;

    public ParsedScriptureRef(int bookIdx, int chapter, Integer verse) {
        this.bookIdx = bookIdx;
        this.chapter = chapter;
        this.verse = verse;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ParsedScriptureRef)) {
            return false;
        }
        int otherBookIdx = ((ParsedScriptureRef) other).bookIdx;
        if (this.bookIdx != otherBookIdx) {
            return false;
        }
        if (this.chapter != ((ParsedScriptureRef) other).chapter) {
            return false;
        }
        if (!Intrinsics.areEqual(this.verse, ((ParsedScriptureRef) other).verse)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // bookIdx and chapter are folded with multiplier 31 before verse is added, so swapping
        // their values changes the hash.
        int __result = Integer.hashCode(this.bookIdx) * 31;
        int __result2 = Outlines.hashInt(this.chapter, __result, 31);
        Integer num = this.verse;
        return __result2 + (num == null ? 0 : num.hashCode());
    }

    public String toString() {
        return "ParsedScriptureRef(bookIdx=" + this.bookIdx + ", chapter=" + this.chapter + ", verse=" + this.verse + ")";
    }
}
