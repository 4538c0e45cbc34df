/*
 * Immutable value type for a note with creation and update times and a deleted flag. copy builds a
 * changed note from an existing one, always keeping its id and creation time. equals, hashCode and
 * toString cover all eight fields.
 */
package app.content;

import hashing.StringHashing;
import kotlin.jvm.internal.Intrinsics;
import outline.Outlines;

public final class JournalNote {

    public final String id;

    public final String title;

    public final String body;

    public final String category;

    public final String sourceRef;

    public final long createdAtMs;

    public final long updatedAtMs;

    public final boolean deleted;

    /**
     * id, body and sourceRef must be non-null; title and category may be null, and equals compares
     * them null-safely.
     */
    public JournalNote(String id, String title, String body, String category, String sourceRef, long createdAtMs, long updatedAtMs, boolean deleted) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(body, "body");
        Intrinsics.checkNotNullParameter(sourceRef, "sourceRef");
        this.id = id;
        this.title = title;
        this.body = body;
        this.category = category;
        this.sourceRef = sourceRef;
        this.createdAtMs = createdAtMs;
        this.updatedAtMs = updatedAtMs;
        this.deleted = deleted;
    }

    /**
     * Each set bit of i keeps the source's value instead of the argument: 2 title, 4 body, 8
     * category, 16 sourceRef. id and createdAtMs always come from source, updatedAtMs and deleted
     * always from the arguments. For example, i = 2 | 8 | 16 = 26 keeps title, category and
     * sourceRef and takes body, updatedAtMs and deleted from the call.
     */
    public static JournalNote copy(JournalNote source, String title, String body, String category, String sourceRef, long updatedAtMs, boolean deleted, int i) {
        String id = source.id;
        String title2 = (i & 2) != 0 ? source.title : title;
        String body2 = (i & 4) != 0 ? source.body : body;
        String category2 = (i & 8) != 0 ? source.category : category;
        String sourceRef2 = (i & 16) != 0 ? source.sourceRef : sourceRef;
        long createdAtMs = source.createdAtMs;
        source.getClass();
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(body2, "body");
        Intrinsics.checkNotNullParameter(sourceRef2, "sourceRef");
        return new JournalNote(id, title2, body2, category2, sourceRef2, createdAtMs, updatedAtMs, deleted);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof JournalNote)) {
            return false;
        }
        JournalNote other = (JournalNote) o;
        String otherId = other.id;
        if (!Intrinsics.areEqual(this.id, otherId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, other.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.body, other.body)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.category, other.category)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sourceRef, other.sourceRef)) {
            return false;
        }
        // Both timestamps take part, so a copy given a different updatedAtMs is not equal to its
        // source.
        if (this.createdAtMs != other.createdAtMs) {
            return false;
        }
        if (this.updatedAtMs != other.updatedAtMs) {
            return false;
        }
        if (this.deleted != other.deleted) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in the same order equals compares them, with multiplier 31; deleted is
        // added last without a further multiply.
        int result = this.id.hashCode();
        int result2 = Outlines.hashLong(Outlines.hashLong(StringHashing.hashString(StringHashing.hashString(StringHashing.hashString(StringHashing.hashString(result * 31, 31, this.title), 31, this.body), 31, this.category), 31, this.sourceRef), 31, this.createdAtMs), 31, this.updatedAtMs);
        return Boolean.hashCode(this.deleted) + result2;
    }

    @Override
    public final String toString() {
        return "JournalNote(id=" + this.id + ", title=" + this.title + ", body=" + this.body + ", category=" + this.category + ", sourceRef=" + this.sourceRef + ", createdAtMs=" + this.createdAtMs + ", updatedAtMs=" + this.updatedAtMs + ", deleted=" + this.deleted + ")";
    }
}
