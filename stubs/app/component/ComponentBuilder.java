package app.component;

import android.content.Context;

import app.transport.ProviderHolder;

/**
 * Plain stand-in for the builder of datatransport's dagger component, which is package-private in
 * transport-runtime, as are the event store, backend registry and work initializer it wires: the
 * tree's TransportRuntime can't be given them, so build refuses. The served runtime is
 * com.google.android.datatransport.runtime.TransportRuntime.initialize.
 */
public final class ComponentBuilder {
    public Context context;

    public ProviderHolder build() {
        throw new UnsupportedOperationException("datatransport's component is its own: use the served TransportRuntime");
    }
}
