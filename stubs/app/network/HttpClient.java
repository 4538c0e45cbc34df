package app.network;

/** Stands for datatransport's SynchronizationGuard (transport-runtime), which runs a critical section. */
public interface HttpClient extends com.google.android.datatransport.runtime.synchronization.SynchronizationGuard {
}
