package app.builder;

import app.transport.EncodedPayload;
import app.transport.EventInternal;

import java.util.HashMap;

/**
 * Stands for datatransport's EventInternal.Builder, for the tree's own EventInternal (app.transport),
 * which the real builder can't make: the fields EventDispatcher sets, and build.
 */
public final class EventBuilder {
    public String transportName;
    public Integer code;
    public EncodedPayload encodedPayload;
    public long eventMillis;
    public long uptimeMillis;
    public HashMap autoMetadata;

    public EventInternal build() {
        return new EventInternal(transportName, code, encodedPayload, eventMillis, uptimeMillis, autoMetadata);
    }
}
