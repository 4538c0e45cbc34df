/*
 * An immutable record of a scanned card's number, name, district and source label, with
 * field-by-field equality, a matching hash and a readable toString. The text parser uses the
 * masked constructor; the four-argument constructor stores its arguments as given.
 */
package mlkit.scan;

import hashing.StringHashing;
import kotlin.jvm.internal.Intrinsics;
import outline.Outlines;

public final class ScannedCommunicant {
    public final String cardNumber;
    public final String fullName;
    public final String districtName;
    public final String source;

    // Fills in defaults: fullName when bit 2 of the mask is set; districtName is always empty.
    public ScannedCommunicant(int defaultsMask, String cardNumber, String fullName, String source) {
        // Example: mask 2 or 6 replaces fullName with an empty string, while mask 4 keeps it.
        this(cardNumber, (defaultsMask & 2) != 0 ? "" : fullName, "", source);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ScannedCommunicant)) {
            return false;
        }
        ScannedCommunicant other = (ScannedCommunicant) o;
        // Intrinsics.areEqual treats two nulls as equal, so each field is compared without calling
        // equals on a null.
        if (!Intrinsics.areEqual(cardNumber, other.cardNumber)) {
            return false;
        }
        if (!Intrinsics.areEqual(fullName, other.fullName)) {
            return false;
        }
        if (!Intrinsics.areEqual(districtName, other.districtName)) {
            return false;
        }
        if (!Intrinsics.areEqual(source, other.source)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds cardNumber, fullName and districtName in order with multiplier 31 through
        // StringHashing.hashString, then adds source's hash without multiplying. It uses the same
        // four fields as equals, so equal records hash alike.
        int result = StringHashing.hashString(StringHashing.hashString(cardNumber.hashCode() * 31, 31, fullName), 31, districtName);
        return source.hashCode() + result;
    }

    @Override
    public final String toString() {
        return Outlines.concat(new StringBuilder("ScannedCommunicant(cardNumber=").append(cardNumber).append(", fullName=").append(fullName)
                .append(", districtName=").append(districtName).append(", source="), source, ")");
    }

    public ScannedCommunicant(String cardNumber, String fullName, String districtName, String source) {
        this.cardNumber = cardNumber;
        this.fullName = fullName;
        this.districtName = districtName;
        this.source = source;
    }
}
