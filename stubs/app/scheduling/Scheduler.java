package app.scheduling;

/** Stands for datatransport's Scheduler (transport-runtime), which schedules an event of a context. */
public interface Scheduler extends com.google.android.datatransport.runtime.scheduling.Scheduler {
}
