/*
 * Turns an Event into an EventInternal and hands it, with a per-event TransportContext, to the
 * runtime's backend executor. send keeps the dispatcher's backend name and extras but takes the
 * priority from the event. It also stamps both clock readings, encodes the payload through the
 * transformer and submits a SendTask, so the sending itself runs later on that executor.
 */
package app.transport;

import app.builder.EventBuilder;
import app.event.Encoding;
import app.event.Event;
import app.event.Priority;
import app.event.Transformer;
import app.scheduling.Backend;
import app.tasks.SendTask;

import java.util.HashMap;

public final class EventDispatcher {
    public final TransportContext context;
    public final Encoding encoding;
    public final Transformer transformer;
    public final TransportRuntime uploader;

    public EventDispatcher(TransportContext transportContext, Encoding encoding, Transformer transformer, TransportRuntime transportRuntime) {
        this.context = transportContext;
        this.encoding = encoding;
        this.transformer = transformer;
        this.uploader = transportRuntime;
    }

    public final void send(Event event) {
        TransportContext baseContext = this.context;
        Transformer eventTransformer = this.transformer;
        Encoding eventEncoding = this.encoding;
        TransportRuntime transportRuntime = this.uploader;
        String backendName = baseContext.backendName;
        // Fails before anything is built when the context has no backend name.
        if (backendName == null) {
            throw new NullPointerException("Null backendName");
        }
        Priority priority = event.priority;
        TransportContext eventContext = new TransportContext(backendName, baseContext.extras, priority);
        EventBuilder builder = new EventBuilder();
        builder.autoMetadata = new HashMap();
        builder.eventMillis = transportRuntime.eventClock.f();
        builder.uptimeMillis = transportRuntime.uptimeClock.f();
        builder.transportName = "FIREBASE_ML_SDK";
        // The transformer must return a byte array, or the cast throws ClassCastException.
        builder.encodedPayload = new EncodedPayload(eventEncoding, (byte[]) eventTransformer.apply(event.payload));
        builder.code = null;
        EventInternal eventInternal = builder.build();
        // The runtime's scheduler must be a Backend; getClass() throws NullPointerException if it
        // is null.
        Backend backend = (Backend) transportRuntime.executor;
        backend.getClass();
        SendTask task = new SendTask(backend, eventContext, eventInternal, 2);
        backend.executor.execute(task);
    }
}
