package app.util;

import app.transport.TransportContext;
import app.transport.TransportRuntime;

import java.util.Set;

/**
 * Stands for datatransport's TransportFactoryImpl (kind 13 of an R8-merged class). Plain stand-in:
 * the real one is package-private. It keeps the encodings, the context and the runtime it is made with.
 */
public final class Job {
    public final Set encodings;
    public final TransportContext context;
    public final TransportRuntime runtime;

    public Job(int kind, Set encodings, TransportContext context, TransportRuntime runtime, boolean flag) {
        this.encodings = encodings;
        this.context = context;
        this.runtime = runtime;
    }
}
