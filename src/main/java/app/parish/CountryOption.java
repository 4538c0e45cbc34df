/*
 * Holds one country entry as an immutable value, built by CountryCatalog and compared by all five
 * fields. flagEmoji turns the two-letter code into a pair of regional indicator symbols. It
 * returns a globe for any code that is not exactly two letters A to Z after trimming and
 * upper-casing.
 */
package app.parish;

import java.util.Locale;
import java.util.Objects;
import java.util.Set;

import androidx.annotation.NonNull;
import kotlin.text.StringsKt;

public final class CountryOption {
    @NonNull public final String code;
    @NonNull public final String name;
    @NonNull public final String region;
    @NonNull public final String timezone;
    @NonNull public final String dialCode;

    public CountryOption(@NonNull String code, @NonNull String name, @NonNull String region, @NonNull String timezone, @NonNull String dialCode) {
        this.code = code;
        this.name = name;
        this.region = region;
        this.timezone = timezone;
        this.dialCode = dialCode;
    }

    @NonNull
    public String flagEmoji() {
        // Reading a static of CountryCatalog makes sure that class is initialised.
        Set<String> eastAfricaCodes = CountryCatalog.EAST_AFRICA_CODES;
        // Upper-casing in Locale.US keeps the result independent of the device locale, so "ke" and
        // " ke " both become "KE".
        String normalized = StringsKt.trim(code).toString().toUpperCase(Locale.US);
        if (normalized.length() != 2) return "🌍";

        for (int i = 0; i < normalized.length(); i++) {
            char c = normalized.charAt(i);
            // '[' is the character right after 'Z', so only 'A' to 'Z' pass. Digits or accented
            // letters give the globe.
            if (c < 'A' || c >= '[') return "🌍";
        }

        // Shift 'A'..'Z' onto the regional indicator symbols.
        char[] c1 = Character.toChars(normalized.charAt(0) + 127397);
        // 127397 is U+1F1E6 minus 'A'. For "KE", 'K' (75) maps to U+1F1F0 and 'E' (69) to U+1F1EA,
        // each a surrogate pair, so the returned string is four chars long.
        char[] c2 = Character.toChars(normalized.charAt(1) + 127397);
        return new String(c1) + new String(c2);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CountryOption)) return false;
        CountryOption other = (CountryOption) o;
        return Objects.equals(code, other.code)
                && Objects.equals(name, other.name)
                && Objects.equals(region, other.region)
                && Objects.equals(timezone, other.timezone)
                && Objects.equals(dialCode, other.dialCode);
    }

    @Override
    public int hashCode() {
        // Combines the fields in the same order as equals, with the usual multiply-by-31 step, so
        // equal options hash alike.
        int result = code.hashCode();
        result = result * 31 + name.hashCode();
        result = result * 31 + region.hashCode();
        result = result * 31 + timezone.hashCode();
        result = result * 31 + dialCode.hashCode();
        return result;
    }

    @NonNull
    @Override
    public String toString() {
        return "GlobalCountryOption(code=" + code + ", name=" + name + ", region=" + region
                + ", timezone=" + timezone + ", dialCode=" + dialCode + ")";
    }
}
