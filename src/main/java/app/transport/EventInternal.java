/*
 * Holds one event as prepared for sending: a name, an optional code, the encoded payload, two
 * timestamps and a string metadata map. The metadata accessors supply defaults for missing keys,
 * toProto copies the fields back into a builder, and equals and hashCode compare all six fields by
 * value.
 */
package app.transport;

import app.builder.EventBuilder;

import java.util.HashMap;

public final class EventInternal {
    public final String transportName;
    public final Integer code;
    public final EncodedPayload encodedPayload;
    public final long eventMillis;
    public final long uptimeMillis;
    public final HashMap autoMetadata;

    public EventInternal(String transportName, Integer code, EncodedPayload encodedPayload, long eventMillis, long uptimeMillis, HashMap autoMetadata) {
        this.transportName = transportName;
        this.code = code;
        this.encodedPayload = encodedPayload;
        this.eventMillis = eventMillis;
        this.uptimeMillis = uptimeMillis;
        this.autoMetadata = autoMetadata;
    }

    /**
     * A missing key yields "" rather than null; a value that is not a String throws
     * ClassCastException.
     */
    public final String getMetadataString(String key) {
        String string = (String) this.autoMetadata.get(key);
        return string == null ? "" : string;
    }

    public final int getMetadataInt(String key) {
        String string = (String) this.autoMetadata.get(key);
        // A missing key gives 0; a present value is parsed as a decimal int, so "42" gives 42 and
        // a non-numeric string throws NumberFormatException.
        return string == null ? 0 : Integer.valueOf(string).intValue();
    }

    /**
     * Throws NullPointerException when the name or payload is null; the metadata map is copied, so
     * later edits through the builder leave this event's map untouched.
     */
    public final EventBuilder toProto() {
        EventBuilder builder = new EventBuilder();
        String name = this.transportName;
        if (name == null) {
            throw new NullPointerException("Null transportName");
        }
        builder.transportName = name;
        builder.code = this.code;
        EncodedPayload encodedPayload = this.encodedPayload;
        if (encodedPayload == null) {
            throw new NullPointerException("Null encodedPayload");
        }
        builder.encodedPayload = encodedPayload;
        builder.eventMillis = this.eventMillis;
        builder.uptimeMillis = this.uptimeMillis;
        builder.autoMetadata = new HashMap(this.autoMetadata);
        return builder;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != this) {
            if (obj instanceof EventInternal) {
                EventInternal other = (EventInternal) obj;
                if (this.transportName.equals(other.transportName)) {
                    Integer thisCode = this.code;
                    Integer otherCode = other.code;
                    // Only the code is compared null-safely; the name, payload and metadata are
                    // dereferenced directly and must be non-null.
                    if (thisCode == null ? otherCode == null : thisCode.equals(otherCode)) {
                        if (this.encodedPayload.equals(other.encodedPayload) && this.eventMillis == other.eventMillis && this.uptimeMillis == other.uptimeMillis && this.autoMetadata.equals(other.autoMetadata)) {
                            return true;
                        }
                        return false;
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each field is mixed in by XOR followed by multiplication with the prime 1000003, using
        // the same fields as equals; a null code counts as 0.
        int hashCode = (this.transportName.hashCode() ^ 1000003) * 1000003;
        Integer codeValue = this.code;
        int codeHash = 0;
        if (codeValue != null) {
            codeHash = codeValue.hashCode();
        }
        long eventTime = this.eventMillis;
        long uptime = this.uptimeMillis;
        // Longs are folded by XORing their high and low halves, e.g. eventMillis 2^32+1 folds to
        // (int)(0x100000001 ^ 1) = 0.
        return ((((((((codeHash ^ hashCode) * 1000003) ^ this.encodedPayload.hashCode()) * 1000003) ^ ((int) (eventTime ^ (eventTime >>> 32)))) * 1000003) ^ ((int) (uptime ^ (uptime >>> 32)))) * 1000003) ^ this.autoMetadata.hashCode();
    }

    @Override
    public final String toString() {
        return "EventInternal{transportName=" + this.transportName + ", code=" + this.code + ", encodedPayload=" + this.encodedPayload + ", eventMillis=" + this.eventMillis + ", uptimeMillis=" + this.uptimeMillis + ", autoMetadata=" + this.autoMetadata + "}";
    }
}
