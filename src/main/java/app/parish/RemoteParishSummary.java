/*
 * Holds one parish as an immutable value: twelve strings, from its code and denomination through
 * country, region, time zone and names to a contact phone, plus an event count. ParishDetailResult
 * and ParishRegistrationResult hold it as their nullable parish, and their equals, hashCode and
 * toString defer to the methods here. Every field takes part in equality, hashing and the printed
 * form, in declaration order.
 */
package app.parish;

import java.util.Objects;

import androidx.annotation.NonNull;

public final class RemoteParishSummary {
    @NonNull public final String parishCode;
    @NonNull public final String denomination;
    @NonNull public final String countryCode;
    @NonNull public final String countryName;
    @NonNull public final String region;
    @NonNull public final String timezone;
    @NonNull public final String unitName;
    @NonNull public final String parishName;
    @NonNull public final String city;
    @NonNull public final String clergyName;
    @NonNull public final String assistantName;
    @NonNull public final String contactPhone;
    public final int eventsCount;

    /**
     * Arguments are stored as given. Nothing checks that countryCode matches countryName or that
     * eventsCount is non-negative.
     */
    public RemoteParishSummary(
            @NonNull String parishCode,
            @NonNull String denomination,
            @NonNull String countryCode,
            @NonNull String countryName,
            @NonNull String region,
            @NonNull String timezone,
            @NonNull String unitName,
            @NonNull String parishName,
            @NonNull String city,
            @NonNull String clergyName,
            @NonNull String assistantName,
            @NonNull String contactPhone,
            int eventsCount
    ) {
        this.parishCode = parishCode;
        this.denomination = denomination;
        this.countryCode = countryCode;
        this.countryName = countryName;
        this.region = region;
        this.timezone = timezone;
        this.unitName = unitName;
        this.parishName = parishName;
        this.city = city;
        this.clergyName = clergyName;
        this.assistantName = assistantName;
        this.contactPhone = contactPhone;
        this.eventsCount = eventsCount;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RemoteParishSummary)) return false;
        RemoteParishSummary other = (RemoteParishSummary) o;
        // Uses Objects.equals on each string and == on eventsCount. A summary whose eventsCount
        // differs is unequal even with the same parishCode, so equality does not act as identity
        // by code.
        return Objects.equals(parishCode, other.parishCode)
                && Objects.equals(denomination, other.denomination)
                && Objects.equals(countryCode, other.countryCode)
                && Objects.equals(countryName, other.countryName)
                && Objects.equals(region, other.region)
                && Objects.equals(timezone, other.timezone)
                && Objects.equals(unitName, other.unitName)
                && Objects.equals(parishName, other.parishName)
                && Objects.equals(city, other.city)
                && Objects.equals(clergyName, other.clergyName)
                && Objects.equals(assistantName, other.assistantName)
                && Objects.equals(contactPhone, other.contactPhone)
                && eventsCount == other.eventsCount;
    }

    @Override
    public int hashCode() {
        // Uses the same multiply-by-31 chain as the other values here. It calls hashCode on each
        // string directly, so it depends on the @NonNull contract.
        int result = parishCode.hashCode();
        result = result * 31 + denomination.hashCode();
        result = result * 31 + countryCode.hashCode();
        result = result * 31 + countryName.hashCode();
        result = result * 31 + region.hashCode();
        result = result * 31 + timezone.hashCode();
        result = result * 31 + unitName.hashCode();
        result = result * 31 + parishName.hashCode();
        result = result * 31 + city.hashCode();
        result = result * 31 + clergyName.hashCode();
        result = result * 31 + assistantName.hashCode();
        result = result * 31 + contactPhone.hashCode();
        // Integer.hashCode returns the int itself, so an eventsCount of 3 adds exactly 3 after the
        // last multiplication.
        result = result * 31 + Integer.hashCode(eventsCount);
        return result;
    }

    @NonNull
    @Override
    public String toString() {
        // Lists all thirteen fields. ParishDetailResult and ParishRegistrationResult embed this
        // text in their own toString output.
        return "RemoteParishSummary(parishCode=" + parishCode + ", denomination=" + denomination
                + ", countryCode=" + countryCode + ", countryName=" + countryName + ", region=" + region
                + ", timezone=" + timezone + ", unitName=" + unitName + ", parishName=" + parishName
                + ", city=" + city + ", clergyName=" + clergyName + ", assistantName=" + assistantName
                + ", contactPhone=" + contactPhone + ", eventsCount=" + eventsCount + ")";
    }
}
