package app.persistence;

/** Stands for datatransport's EventStore (transport-runtime), the events kept until they are sent. */
public interface Database extends com.google.android.datatransport.runtime.scheduling.persistence.EventStore {
}
