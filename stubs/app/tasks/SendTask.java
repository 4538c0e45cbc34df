package app.tasks;

import app.scheduling.Backend;
import app.transport.EventInternal;
import app.transport.TransportContext;

import java.util.Map;

/**
 * Stands for the task DefaultScheduler runs to schedule one event (kind 2, the one EventDispatcher
 * makes): it hands the tree's context and event, as datatransport's own, to the real scheduler.
 */
public final class SendTask implements Runnable {
    private final Backend backend;
    private final TransportContext context;
    private final EventInternal event;

    public SendTask(Backend backend, TransportContext context, EventInternal event, int kind) {
        this.backend = backend;
        this.context = context;
        this.event = event;
    }

    @Override
    public void run() {
        com.google.android.datatransport.runtime.EventInternal.Builder builder = com.google.android.datatransport.runtime.EventInternal.builder()
            .setTransportName(event.transportName).setCode(event.code).setEncodedPayload(event.encodedPayload.payload)
            .setEventMillis(event.eventMillis).setUptimeMillis(event.uptimeMillis);
        for (Object entry : event.autoMetadata.entrySet()) {
            builder.addMetadata((String) ((Map.Entry) entry).getKey(), (String) ((Map.Entry) entry).getValue());
        }
        backend.schedule(com.google.android.datatransport.runtime.TransportContext.builder().setBackendName(context.backendName)
            .setExtras(context.extras).setPriority(context.priority.priority).build(), builder.build(), error -> { });
    }
}
