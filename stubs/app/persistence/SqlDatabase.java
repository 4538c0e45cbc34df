package app.persistence;

/** Stands for datatransport's SQLiteEventStore: the event store on SQLite, which closes without a checked exception. */
public interface SqlDatabase extends Database {
    @Override
    void close();
}
