package app.transport;

import app.event.Encoding;

/** Stands for datatransport's EncodedPayload (transport-runtime): holds the real one and compares and prints as it does. */
public final class EncodedPayload {
    public final com.google.android.datatransport.runtime.EncodedPayload payload;

    public EncodedPayload(Encoding encoding, byte[] bytes) {
        this.payload = new com.google.android.datatransport.runtime.EncodedPayload(encoding.encoding, bytes);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof EncodedPayload && payload.equals(((EncodedPayload) other).payload);
    }

    @Override
    public int hashCode() {
        return payload.hashCode();
    }

    @Override
    public String toString() {
        return payload.toString();
    }
}
