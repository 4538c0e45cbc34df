package app.event;

/** Stands for datatransport's Event (transport-api): the payload and priority of a real one. */
public final class Event {
    public final Object payload;
    public final Priority priority;

    public Event(com.google.android.datatransport.Event<?> event) {
        this.payload = event.getPayload();
        this.priority = new Priority(event.getPriority());
    }
}
