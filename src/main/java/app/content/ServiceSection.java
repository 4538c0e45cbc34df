/*
 * Immutable value type for one section of a service: a heading and a body, each in base, sw and ki
 * variants. localizedHeading and localizedBody pick the variant for a Language by ordinal and fall
 * back to the base text when that variant is blank. equals, hashCode and toString cover all six
 * fields.
 */
package app.content;

import hashing.StringHashing;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ServiceSection {
    public final String heading;
    public final String body;
    public final String swHeading;
    public final String swBody;
    public final String kiHeading;
    public final String kiBody;

    /**
     * No argument is checked for null; equals is null-safe through Intrinsics.areEqual, but
     * hashCode calls hashCode directly on heading and kiBody.
     */
    public ServiceSection(String heading, String body, String swHeading, String swBody, String kiHeading, String kiBody) {
        this.heading = heading;
        this.body = body;
        this.swHeading = swHeading;
        this.swBody = swBody;
        this.kiHeading = kiHeading;
        this.kiBody = kiBody;
    }

    // Falls back to the base text when the translation is blank.
    public final String localizedBody(Language lang) {
        Intrinsics.checkNotNullParameter(lang, "lang");
        // Ordinal 0 picks kiBody, 1 swBody and 2 body. This is the same mapping as ServiceOrder,
        // so Language order must stay in step with all four localized methods.
        int ordinal = lang.ordinal();
        String base = this.body;
        String kiValue = this.kiBody;
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    throw new NoWhenBranchMatchedException();
                }
                return base;
            }
            // Whitespace-only text counts as blank: with ordinal 1 and swBody "\n", body is
            // returned.
            return StringsKt.isBlank(this.swBody) ? base : this.swBody;
        }
        return StringsKt.isBlank(kiValue) ? base : kiValue;
    }

    /**
     * Same mapping and fallback as localizedBody, over heading, swHeading and kiHeading.
     */
    public final String localizedHeading(Language lang) {
        Intrinsics.checkNotNullParameter(lang, "lang");
        int ordinal = lang.ordinal();
        String base = this.heading;
        String kiValue = this.kiHeading;
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    throw new NoWhenBranchMatchedException();
                }
                return base;
            }
            return StringsKt.isBlank(this.swHeading) ? base : this.swHeading;
        }
        return StringsKt.isBlank(kiValue) ? base : kiValue;
    }

    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ServiceSection) {
                ServiceSection other = (ServiceSection) o;
                String otherHeading = other.heading;
                if (Intrinsics.areEqual(this.heading, otherHeading) && Intrinsics.areEqual(this.body, other.body) && Intrinsics.areEqual(this.swHeading, other.swHeading) && Intrinsics.areEqual(this.swBody, other.swBody) && Intrinsics.areEqual(this.kiHeading, other.kiHeading) && Intrinsics.areEqual(this.kiBody, other.kiBody)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        int result = this.heading.hashCode();
        // The remaining fields are folded in declaration order with multiplier 31; kiBody is added
        // last without a further multiply.
        int result2 = StringHashing.hashString(StringHashing.hashString(StringHashing.hashString(StringHashing.hashString(result * 31, 31, this.body), 31, this.swHeading), 31, this.swBody), 31, this.kiHeading);
        return this.kiBody.hashCode() + result2;
    }

    public String toString() {
        return "ServiceSection(heading=" + this.heading + ", body=" + this.body + ", swHeading=" + this.swHeading + ", swBody=" + this.swBody + ", kiHeading=" + this.kiHeading + ", kiBody=" + this.kiBody + ")";
    }
}
