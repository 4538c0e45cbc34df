package app.event;

/** Stands for datatransport's Encoding (transport-api), a payload's encoding by name: holds the real one. */
public final class Encoding {
    public final com.google.android.datatransport.Encoding encoding;

    public Encoding(String name) {
        this.encoding = com.google.android.datatransport.Encoding.of(name);
    }
}
