package app.event;

/** Stands for datatransport's Priority (transport-api): holds the real one and compares and prints as it does. */
public final class Priority {
    public static final Priority DEFAULT = new Priority(com.google.android.datatransport.Priority.DEFAULT);

    public final com.google.android.datatransport.Priority priority;

    public Priority(com.google.android.datatransport.Priority priority) {
        this.priority = priority;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Priority && ((Priority) other).priority == priority;
    }

    @Override
    public int hashCode() {
        return priority.hashCode();
    }

    @Override
    public String toString() {
        return priority.toString();
    }
}
