package app.common;

import app.services.AppServices;

import com.google.android.datatransport.runtime.TransportContext;

/**
 * Stands for the task datatransport's WorkInitializer runs at start (kind 5, the one TransportRuntime
 * makes): inside the guard, it schedules the upload of each context that still has events stored.
 */
public final class TaskRunnable implements Runnable {
    private final AppServices services;

    public TaskRunnable(int kind, AppServices services) {
        this.services = services;
    }

    @Override
    public void run() {
        services.httpClient.runCriticalSection(() -> {
            for (TransportContext context : services.database.loadActiveContexts()) {
                services.contentStore.schedule(context, 1);
            }
            return null;
        });
    }
}
