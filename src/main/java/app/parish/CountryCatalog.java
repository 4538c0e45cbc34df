/*
 * Builds the country list in two layers: a hand-kept list with English names, a grouping label, a
 * time zone and a dialling prefix, and a lazy list that adds every other region the phone-number
 * library supports. The two code sets pick the grouping label only for the added regions, since
 * hand-kept entries carry their label directly. findByCode reads the lazy list, so the first
 * lookup runs the library scan and later lookups reuse the stored result. Hand-kept entries come
 * first, so they win both the duplicate check and the lookup.
 */
package app.parish;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import androidx.annotation.NonNull;

import com.google.i18n.phonenumbers.PhoneNumberUtil;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

public abstract class CountryCatalog {
    /**
     * Kenya is first, and that order makes Kenya the fallback of findByCode. Dial codes repeat
     * here (United States and Canada both use "+1"), so only the two-letter code identifies an
     * entry.
     */
    public static final List<CountryOption> COUNTRIES = CollectionsKt.listOf(new CountryOption[]{
        new CountryOption("KE", "Kenya", "East Africa", "Africa/Nairobi", "+254"),
        new CountryOption("UG", "Uganda", "East Africa", "Africa/Kampala", "+256"),
        new CountryOption("TZ", "Tanzania", "East Africa", "Africa/Dar_es_Salaam", "+255"),
        new CountryOption("RW", "Rwanda", "East Africa", "Africa/Kigali", "+250"),
        new CountryOption("BI", "Burundi", "East Africa", "Africa/Bujumbura", "+257"),
        new CountryOption("SS", "South Sudan", "East Africa", "Africa/Juba", "+211"),
        new CountryOption("ET", "Ethiopia", "East Africa", "Africa/Addis_Ababa", "+251"),
        new CountryOption("SO", "Somalia", "East Africa", "Africa/Mogadishu", "+252"),
        new CountryOption("ER", "Eritrea", "East Africa", "Africa/Asmara", "+291"),
        new CountryOption("DJ", "Djibouti", "East Africa", "Africa/Djibouti", "+253"),
        new CountryOption("CD", "DR Congo", "Africa", "Africa/Lubumbashi", "+243"),
        new CountryOption("NG", "Nigeria", "Africa", "Africa/Lagos", "+234"),
        new CountryOption("GH", "Ghana", "Africa", "Africa/Accra", "+233"),
        new CountryOption("ZA", "South Africa", "Africa", "Africa/Johannesburg", "+27"),
        new CountryOption("ZM", "Zambia", "Africa", "Africa/Lusaka", "+260"),
        new CountryOption("MW", "Malawi", "Africa", "Africa/Blantyre", "+265"),
        new CountryOption("ZW", "Zimbabwe", "Africa", "Africa/Harare", "+263"),
        new CountryOption("CM", "Cameroon", "Africa", "Africa/Douala", "+237"),
        new CountryOption("BW", "Botswana", "Africa", "Africa/Gaborone", "+267"),
        new CountryOption("NA", "Namibia", "Africa", "Africa/Windhoek", "+264"),
        new CountryOption("MZ", "Mozambique", "Africa", "Africa/Maputo", "+258"),
        new CountryOption("EG", "Egypt", "Africa", "Africa/Cairo", "+20"),
        new CountryOption("SD", "Sudan", "Africa", "Africa/Khartoum", "+249"),
        new CountryOption("AO", "Angola", "Africa", "Africa/Luanda", "+244"),
        new CountryOption("SN", "Senegal", "Africa", "Africa/Dakar", "+221"),
        new CountryOption("CI", "Côte d'Ivoire", "Africa", "Africa/Abidjan", "+225"),
        new CountryOption("LR", "Liberia", "Africa", "Africa/Monrovia", "+231"),
        new CountryOption("SL", "Sierra Leone", "Africa", "Africa/Freetown", "+232"),
        new CountryOption("GB", "United Kingdom", "Global", "Europe/London", "+44"),
        new CountryOption("US", "United States", "Global", "America/New_York", "+1"),
        new CountryOption("CA", "Canada", "Global", "America/Toronto", "+1"),
        new CountryOption("AU", "Australia", "Global", "Australia/Sydney", "+61"),
        new CountryOption("DE", "Germany", "Global", "Europe/Berlin", "+49"),
        new CountryOption("NL", "Netherlands", "Global", "Europe/Amsterdam", "+31"),
        new CountryOption("FR", "France", "Global", "Europe/Paris", "+33"),
        new CountryOption("IT", "Italy", "Global", "Europe/Rome", "+39"),
        new CountryOption("SE", "Sweden", "Global", "Europe/Stockholm", "+46"),
        new CountryOption("NO", "Norway", "Global", "Europe/Oslo", "+47"),
        new CountryOption("FI", "Finland", "Global", "Europe/Helsinki", "+358"),
        new CountryOption("CH", "Switzerland", "Global", "Europe/Zurich", "+41"),
        new CountryOption("AE", "United Arab Emirates", "Global", "Asia/Dubai", "+971"),
        new CountryOption("QA", "Qatar", "Global", "Asia/Qatar", "+974"),
        new CountryOption("SA", "Saudi Arabia", "Global", "Asia/Riyadh", "+966"),
        new CountryOption("IN", "India", "Global", "Asia/Kolkata", "+91"),
        new CountryOption("PH", "Philippines", "Global", "Asia/Manila", "+63"),
        new CountryOption("BR", "Brazil", "Global", "America/Sao_Paulo", "+55"),
        new CountryOption("NZ", "New Zealand", "Global", "Pacific/Auckland", "+64")
    });

    /**
     * Codes labelled "East Africa" when a region is added by the lazy list. They are tested before
     * AFRICA_CODES.
     */
    public static final Set<String> EAST_AFRICA_CODES = SetsKt.setOf(new String[]{ "KE", "UG", "TZ", "RW", "BI", "SS", "ET", "ER", "DJ", "SO" });
    /**
     * Codes labelled "Africa" for added regions. Many have no hand-kept entry, such as "CG" and
     * "TD", and those reach this set only through the library's regions.
     */
    public static final Set<String> AFRICA_CODES = SetsKt.setOf(new String[]{
        "CD", "CG", "CM", "CF", "TD", "GA", "GQ", "ST", "NG", "GH", "CI", "SN", "ML", "BF", "NE", "TG", "BJ",
        "LR", "SL", "GN", "GW", "GM", "CV", "MR", "ZA", "ZM", "MW", "ZW", "BW", "NA", "LS", "SZ", "MZ", "AO",
        "MG", "MU", "SC", "KM", "EG", "SD", "LY", "TN", "DZ", "MA"
    });

    /**
     * Built on the first getValue call. Kotlin's default lazy is synchronized, so concurrent first
     * calls still run the block once. Readers cast the stored ArrayList back to
     * List<CountryOption>.
     */
    public static final Lazy countriesLazy = LazyKt.lazy(() -> {
        List<CountryOption> combined = new ArrayList<>();
        combined.addAll(COUNTRIES);

        PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
        // A region already present, compared without case, is skipped. Each code therefore appears
        // once, and the hand-kept version keeps its name and time zone.
        for (String region : phoneUtil.getSupportedRegions()) {
            if (combined.stream().anyMatch(c -> c.code.equalsIgnoreCase(region))) continue;

            String callingCode = "";
            // The library returns 0 for a region with no calling code, and then the dial code
            // stays empty instead of "+0". For "JP" it returns 81, which gives "+81".
            if (phoneUtil.getCountryCodeForRegion(region) > 0) {
                callingCode = "+" + phoneUtil.getCountryCodeForRegion(region);
            }

            // A locale with an empty language and only a region lets getDisplayCountry name the
            // country. Asking in Locale.US keeps names in English whatever the device language,
            // and an unknown region falls back to its code.
            Locale locale = new Locale("", region);
            String countryName = locale.getDisplayCountry(Locale.US);
            // For example, "MG" becomes "Africa" and "JP" becomes "Global".
            String subRegion = EAST_AFRICA_CODES.contains(region) ? "East Africa" : (AFRICA_CODES.contains(region) ? "Africa" : "Global");

            // Added entries always get an empty time zone, so code that needs one must handle "".
            combined.add(new CountryOption(region, countryName, subRegion, "", callingCode));
        }

        return combined;
    });

    /**
     * The code is matched without case, so "ke" finds Kenya. The first match wins, which is the
     * hand-kept entry. With no match, the whole list goes to CollectionsKt.first.
     */
    @NonNull
    public static CountryOption findByCode(@NonNull String code) {
        CountryOption found = null;
        for (CountryOption opt : (List<CountryOption>) countriesLazy.getValue()) {
            if (opt.code.equalsIgnoreCase(code)) {
                found = opt;
                break;
            }
        }
        if (found != null) return found;

        // This line is reached only on a miss. The list always starts with the hand-kept Kenya
        // entry and is never empty, so an unknown code such as "XX" returns Kenya rather than null
        // or an exception. A caller cannot tell that result from a real "KE" match.
        List<CountryOption> list = (List<CountryOption>) countriesLazy.getValue();
        return (CountryOption) CollectionsKt.first(list);
    }
}
