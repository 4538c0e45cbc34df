/*
 * Describes where an event is sent: a backend name, optional extra bytes and a priority, compared
 * by content.
 */
package app.transport;

import app.event.Priority;

import android.util.Base64;

import java.util.Arrays;

public final class TransportContext {
    public final String backendName;
    public final byte[] extras;
    public final Priority priority;

    public TransportContext(String backendName, byte[] extras, Priority priority) {
        this.backendName = backendName;
        this.extras = extras;
        this.priority = priority;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TransportContext)) {
            return false;
        }
        TransportContext other = (TransportContext) obj;
        // Arrays.equals compares the extras by content, so separate arrays with the same bytes
        // match, and two null extras match too.
        if (!this.backendName.equals(other.backendName) || !Arrays.equals(this.extras, other.extras) || !this.priority.equals(other.priority)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Arrays.hashCode agrees with that content comparison and gives 0 for null extras.
        return ((((this.backendName.hashCode() ^ 1000003) * 1000003) ^ Arrays.hashCode(this.extras)) * 1000003) ^ this.priority.hashCode();
    }

    @Override
    public final String toString() {
        String encodedExtras;
        byte[] extrasBytes = this.extras;
        if (extrasBytes == null) {
            encodedExtras = "";
        } else {
            // Flag 2 is Base64.NO_WRAP, which keeps the encoded extras on one line; null extras
            // print as an empty string.
            encodedExtras = Base64.encodeToString(extrasBytes, 2);
        }
        return "TransportContext(" + this.backendName + ", " + this.priority + ", " + encodedExtras + ")";
    }
}
