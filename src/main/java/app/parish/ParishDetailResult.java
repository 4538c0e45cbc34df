/*
 * Holds the result of a parish detail fetch as an immutable value: a success flag, the parish if
 * any, its timetable and an error text. In the constructor, each set mask bit replaces the passed
 * argument with its default, whatever was passed.
 */
package app.parish;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import kotlin.collections.CollectionsKt;

public final class ParishDetailResult {
    public final boolean ok;
    @Nullable public final RemoteParishSummary parish;
    @NonNull public final List<RemoteTimetableItem> timetable;
    @NonNull public final String error;

    /** Bits 2, 4 and 8 of {@code defaultsMask} reset parish, timetable and error to their defaults. */
    public ParishDetailResult(boolean ok, @Nullable RemoteParishSummary parish, ArrayList<RemoteTimetableItem> timetable, @NonNull String error, int defaultsMask) {
        // Without bit 4, the passed ArrayList is stored as is and not copied, so later changes to
        // it show through timetable. For example, mask 6 gives a null parish and an empty
        // timetable, and keeps ok and error as passed.
        List items = timetable;
        if ((defaultsMask & 2) != 0) {
            parish = null;
        }
        if ((defaultsMask & 4) != 0) {
            items = CollectionsKt.emptyList();
        }
        if ((defaultsMask & 8) != 0) {
            error = "";
        }
        this.ok = ok;
        this.parish = parish;
        this.timetable = items;
        this.error = error;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ParishDetailResult)) return false;
        ParishDetailResult other = (ParishDetailResult) o;
        // List equality is by elements, so an empty ArrayList equals the default empty list, and
        // both hash to 1.
        return ok == other.ok
                && Objects.equals(parish, other.parish)
                && timetable.equals(other.timetable)
                && error.equals(other.error);
    }

    @Override
    public int hashCode() {
        int result = Boolean.hashCode(ok);
        result = result * 31 + (parish == null ? 0 : parish.hashCode());
        result = result * 31 + timetable.hashCode();
        result = result * 31 + error.hashCode();
        return result;
    }

    @NonNull
    @Override
    public String toString() {
        return "ParishDetailResult(ok=" + ok + ", parish=" + parish + ", timetable=" + timetable
                + ", error=" + error + ")";
    }
}
