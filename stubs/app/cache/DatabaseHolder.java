package app.cache;

/** Plain stand-in for an unidentified datatransport class, made once with a capacity (16) in TransportPools. */
public final class DatabaseHolder {
    public final int capacity;

    public DatabaseHolder(int capacity) {
        this.capacity = capacity;
    }
}
