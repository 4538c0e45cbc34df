package app.scheduling;

import com.google.android.datatransport.runtime.backends.BackendRegistry;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import java.util.concurrent.Executor;

/** Stands for datatransport's DefaultScheduler, which it is; executor is the one it runs on. */
public class Backend extends DefaultScheduler implements Scheduler {
    /**
     * DefaultScheduler keeps its executor private; this stub also exposes it as a public field.
     */
    public final Executor executor;

    public Backend(Executor executor, BackendRegistry registry, WorkScheduler workScheduler, EventStore store, SynchronizationGuard guard) {
        super(executor, registry, workScheduler, store, guard);
        this.executor = executor;
    }
}
