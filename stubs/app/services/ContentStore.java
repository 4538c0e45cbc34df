package app.services;

/** Stands for datatransport's WorkScheduler (transport-runtime), which schedules the upload of a context's events. */
public interface ContentStore extends com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler {
}
