/*
 * Holds one timetable entry as an immutable value: seven strings plus a start and end time as long
 * milliseconds. ParishDetailResult keeps these in a list. Equality, hashing and the printed form
 * all use every field.
 */
package app.parish;

import java.util.Objects;

import androidx.annotation.NonNull;

public final class RemoteTimetableItem {
    @NonNull public final String id;
    @NonNull public final String title;
    @NonNull public final String category;
    public final long startTimeMs;
    public final long endTimeMs;
    @NonNull public final String location;
    @NonNull public final String assignedTo;
    @NonNull public final String notes;
    @NonNull public final String recurrence;

    /**
     * Times are stored as given, and nothing enforces endTimeMs >= startTimeMs. Recurrence is kept
     * as raw text with no parsing.
     */
    public RemoteTimetableItem(
            @NonNull String id,
            @NonNull String title,
            @NonNull String category,
            long startTimeMs,
            long endTimeMs,
            @NonNull String location,
            @NonNull String assignedTo,
            @NonNull String notes,
            @NonNull String recurrence
    ) {
        this.id = id;
        this.title = title;
        this.category = category;
        this.startTimeMs = startTimeMs;
        this.endTimeMs = endTimeMs;
        this.location = location;
        this.assignedTo = assignedTo;
        this.notes = notes;
        this.recurrence = recurrence;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RemoteTimetableItem)) return false;
        RemoteTimetableItem other = (RemoteTimetableItem) o;
        // Two items with the same id but different times or notes are unequal. Editing any single
        // item therefore also changes list equality in ParishDetailResult.
        return Objects.equals(id, other.id)
                && Objects.equals(title, other.title)
                && Objects.equals(category, other.category)
                && startTimeMs == other.startTimeMs
                && endTimeMs == other.endTimeMs
                && Objects.equals(location, other.location)
                && Objects.equals(assignedTo, other.assignedTo)
                && Objects.equals(notes, other.notes)
                && Objects.equals(recurrence, other.recurrence);
    }

    @Override
    public int hashCode() {
        int result = id.hashCode();
        result = result * 31 + title.hashCode();
        result = result * 31 + category.hashCode();
        // Long.hashCode XORs the upper and lower 32 bits of each time before the value joins the
        // 31-based chain.
        result = result * 31 + Long.hashCode(startTimeMs);
        result = result * 31 + Long.hashCode(endTimeMs);
        result = result * 31 + location.hashCode();
        result = result * 31 + assignedTo.hashCode();
        result = result * 31 + notes.hashCode();
        result = result * 31 + recurrence.hashCode();
        return result;
    }

    @NonNull
    @Override
    public String toString() {
        // Prints the times as raw millisecond numbers, not formatted dates.
        return "RemoteTimetableItem(id=" + id + ", title=" + title + ", category=" + category
                + ", startTimeMs=" + startTimeMs + ", endTimeMs=" + endTimeMs + ", location=" + location
                + ", assignedTo=" + assignedTo + ", notes=" + notes + ", recurrence=" + recurrence + ")";
    }
}
