/*
 * Immutable value type for a hymn: id, number, title, book, language and lyrics, with equals,
 * hashCode and toString over all six.
 */
package app.content;

import hashing.StringHashing;
import kotlin.jvm.internal.Intrinsics;
import outline.Outlines;

public final class HymnItem {
    public final String id;

    public final int number;

    public final String title;

    public final String book;

    public final Language language;

    public final String lyrics;

    /**
     * lyrics is not passed to Intrinsics.checkNotNullParameter here; a null lyrics hashes as 0.
     */
    public HymnItem(String id, int number, String title, String book, Language language, String lyrics) {
        // A null id, title, book or language throws NullPointerException here, before any field is
        // set.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(book, "book");
        Intrinsics.checkNotNullParameter(language, "language");
        this.id = id;
        this.number = number;
        this.title = title;
        this.book = book;
        this.language = language;
        this.lyrics = lyrics;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof HymnItem)) {
            return false;
        }
        HymnItem other = (HymnItem) o;
        String otherId = other.id;
        if (!Intrinsics.areEqual(this.id, otherId)) {
            return false;
        }
        if (this.number != other.number) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, other.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.book, other.book)) {
            return false;
        }
        // language is compared by reference.
        if (this.language != other.language) {
            return false;
        }
        // Intrinsics.areEqual treats two nulls as equal, so two hymns that both lack lyrics can
        // still be equal.
        if (!Intrinsics.areEqual(this.lyrics, other.lyrics)) {
            return false;
        }
        return true;
    }

    /**
     * Folds id, number, title, book, language and lyrics in that order with multiplier 31, the
     * same fields equals compares.
     */
    public int hashCode() {
        int __result = this.id.hashCode();
        int __result2 = Outlines.hashInt(this.number, __result * 31, 31);
        return (((((this.language.hashCode() + StringHashing.hashString(StringHashing.hashString(__result2, 31, this.title), 31, this.book)) * 31) + (this.lyrics == null ? 0 : this.lyrics.hashCode()))));
    }

    public String toString() {
        return "HymnItem(id=" + this.id + ", number=" + this.number + ", title=" + this.title + ", book=" + this.book + ", language=" + this.language + ", lyrics=" + this.lyrics + ")";
    }
}
