/*
 * Process-wide entry point for sending events. initialize builds a single ProviderHolder once,
 * getInstance then pulls the runtime from it, and newJob packages a destination's encodings and
 * extras into a Job bound to this runtime. The constructor keeps two clocks, a scheduler and the
 * config, and starts a task on the services' executor.
 */
package app.transport;

import app.common.TaskRunnable;
import app.component.ComponentBuilder;
import app.destination.Data;
import app.event.Encoding;
import app.event.Priority;
import app.scheduling.Scheduler;
import app.services.AppServices;
import app.services.Config;
import app.util.Job;

import android.content.Context;

import androidx.lifecycle.Y_2;

import java.nio.charset.Charset;
import java.util.Collections;
import java.util.Set;

public final class TransportRuntime {
    public static volatile ProviderHolder instance = null;
    public final Y_2 eventClock;
    public final Scheduler executor;
    public final Y_2 uptimeClock;

    public final Config config;

    public TransportRuntime(Y_2 eventClock, Y_2 uptimeClock, Scheduler scheduler, Config config, AppServices services) {
        this.eventClock = eventClock;
        this.uptimeClock = uptimeClock;
        this.executor = scheduler;
        this.config = config;
        services.getClass();
        TaskRunnable task = new TaskRunnable(5, services);
        services.executor.execute(task);
    }

    public static void initialize(Context context) {
        ProviderHolder holder;
        // Double-checked locking: the volatile field lets readers see a fully built holder, and
        // the second check stops two racing callers from building two; later calls do nothing,
        // even with another Context.
        if (instance == null) {
            synchronized (TransportRuntime.class) {
                if (instance == null) {
                    ComponentBuilder builder = new ComponentBuilder();
                    context.getClass();
                    builder.context = context;
                    holder = builder.build();
                    instance = holder;
                }
            }
        }
    }

    public static TransportRuntime getInstance() {
        ProviderHolder holder = instance;
        if (holder != null) {
            return (TransportRuntime) holder.metadataProvider.get();
        }
        // Reached when initialize has never completed.
        throw new IllegalStateException("Not initialized!");
    }

    public final Job newJob(Data data) {
        Set set;
        if (data != null) {
            // The supported encodings are exposed through an unmodifiable view, so the job cannot
            // change the shared set.
            set = Collections.unmodifiableSet(Data.supportedEncodings);
        } else {
            set = Collections.singleton(new Encoding("proto"));
        }
        Priority priority = Priority.DEFAULT;
        data.getClass();
        String endpoint = data.endpoint;
        String apiKey = data.apiKey;
        byte[] extras = null;
        // Extras are "1$<endpoint>\<key>" when either part is present
        if (!(apiKey == null && endpoint == null)) {
            StringBuilder sb = new StringBuilder("1$");
            sb.append(endpoint);
            sb.append("\\");
            if (apiKey == null) {
                // A missing key leaves the separator in place, e.g. endpoint "e" with no key gives
                // "1$e\"; when both are null, extras stays null.
                apiKey = "";
            }
            sb.append(apiKey);
            extras = sb.toString().getBytes(Charset.forName("UTF-8"));
        }
        return new Job(13, set, new TransportContext("cct", extras, priority), this, false);
    }
}
