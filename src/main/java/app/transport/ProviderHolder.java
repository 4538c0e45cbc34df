/*
 * Holds five injectable providers; closing the holder fetches the resource provider's object and
 * closes it as an SqlDatabase.
 */
package app.transport;

import app.component.InstanceSource;
import app.inject.Provider;
import app.persistence.Database;
import app.persistence.SqlDatabase;

import java.io.Closeable;

public final class ProviderHolder implements Closeable {
    public Provider contextProvider;
    public InstanceSource codeProvider;
    public Provider payloadProvider;
    public Provider resourceProvider;
    public Provider metadataProvider;

    @Override
    public final void close() {
        ((SqlDatabase) ((Database) this.resourceProvider.get())).close();
    }
}
