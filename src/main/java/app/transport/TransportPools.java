/*
 * Holds one DatabaseHolder, built with 16 at class load and shared by every user of this class.
 */
package app.transport;

import app.cache.DatabaseHolder;

public abstract class TransportPools {

    public static final DatabaseHolder sharedPool = new DatabaseHolder(16);
}
