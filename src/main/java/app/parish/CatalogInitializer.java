/*
 * Produces one of several values through the single method a, chosen by the integer kind given to
 * the constructor. Kind 0 builds the country picker list: it joins the country catalog with the
 * platform's ISO region codes, then orders the entries as East Africa, then Africa, then Global.
 * Kinds 1 to 17 each build a named vector icon. Kind 18 always throws and 19 returns true. Kind 20
 * and every other value use reflection on SQLite classes and return a Method or null.
 */
package app.parish;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;

import app.icons.IconPaths;
import app.notes.NoteIconPaths;
import app.notes.VectorIcons;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.text.StringsKt;

public final class CatalogInitializer implements u4.a_2 {
    /**
     * Fixed at construction; a() switches on it at every call, so an instance always yields the
     * same kind of value.
     */
    public final int kind;

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0: {
                Iterable list = CountryCatalog.COUNTRIES;
                // Sizes the lookup map. collectionSizeOrDefault gives the catalog size (10 if it
                // is not a Collection) and mapCapacity scales that for the default load factor: 10
                // entries give 14, which the next line raises to the floor of 16.
                int k = CollectionsKt.collectionSizeOrDefault(list, 10);
                int i = MapsKt.mapCapacity(k);

                if (i < 16) i = 16;

                LinkedHashMap countryMap = new LinkedHashMap(i);

                for (Object element : list) {
                    // A later catalog entry with the same code replaces an earlier one, so the
                    // last entry for a code is the one used.
                    countryMap.put(((CountryOption) element).code, element);
                }

                // The output is driven by this list. Only codes the platform reports can appear,
                // so a catalog entry whose code is not among them is left out.
                String[] locales = Locale.getISOCountries();
                ArrayList<String> codes = new ArrayList<>();

                // Keep only two-letter alphabetic region codes.
                for (String isoCode : locales) {

                    if (isoCode.length() == 2) {
                        boolean valid = true;

                        for (int index = 0; index < isoCode.length(); index++) {
                            if (!Character.isLetter(isoCode.charAt(index))) {
                                valid = false;
                                break;
                            }
                        }

                        if (valid) codes.add(isoCode);
                    }
                }

                k = CollectionsKt.collectionSizeOrDefault(codes, 10);
                ArrayList<CountryOption> countries = new ArrayList<>(k);

                for (String isoCode : codes) {

                    CountryOption country = (CountryOption) countryMap.get(isoCode);

                    if (null == country) {
                        // A country missing from the catalog gets its English display name. The
                        // code itself is used when StringsKt.isBlank flags that name.
                        String name = (new Locale("", isoCode)).getDisplayCountry(Locale.ENGLISH);

                        if (StringsKt.isBlank(name)) name = isoCode;

                        String region;

                        // A code in neither set becomes a Global entry with timezone UTC, and one
                        // in EAST_AFRICA_CODES gets Africa/Nairobi. A code in both sets counts as
                        // East Africa because that test runs first.
                        if (CountryCatalog.EAST_AFRICA_CODES.contains(isoCode)) region = "East Africa";

                        else if (CountryCatalog.AFRICA_CODES.contains(isoCode)) region = "Africa";

                        else region = "Global";

                        String timezone;
                        if (region.equals("East Africa")) timezone = "Africa/Nairobi";
                        else timezone = "UTC";

                        country = new CountryOption(isoCode, name, region, timezone, "");
                    }

                    countries.add(country);
                }

                // Keeps the first entry seen for each code and drops any later one with the same
                // code.
                HashSet seen = new HashSet();
                List unique = new ArrayList();

                for (Object element : countries) {
                    if (seen.add(((CountryOption) element).code)) unique.add(element);
                }

                // KE ranks 0 and DJ ranks 9; any East Africa entry whose code is not listed gets
                // rank 10.
                List priority = CollectionsKt.listOf(new String[]{"KE", "UG", "TZ", "RW", "BI", "SS", "ET", "SO", "ER", "DJ"});

                ArrayList eastAfricaCandidates = new ArrayList();

                for (Object element : unique) {
                    if (((CountryOption) element).region.equals("East Africa")) eastAfricaCandidates.add(element);
                }

                // Orders by position in the priority list; unlisted codes go last.
                Comparator eastAfricaComparator = new Comparator() {
                    @Override
                    public final int compare(Object a, Object b) {
                        int aOrder = priority.indexOf(((CountryOption) a).code);
                        int bOrder = priority.indexOf(((CountryOption) b).code);

                        // Every unlisted code maps to the list size, so unlisted codes tie.
                        // sortedWith is stable, so tied entries keep the order they had in unique.
                        if (aOrder < 0) aOrder = priority.size();
                        if (bOrder < 0) bOrder = priority.size();

                        return ComparisonsKt.compareValues(aOrder, bOrder);
                    }
                };

                List eastAfrica = CollectionsKt.sortedWith(eastAfricaCandidates, eastAfricaComparator);

                ArrayList africaCandidates = new ArrayList();

                for (Object element : unique) {
                    if (((CountryOption) element).region.equals("Africa")) africaCandidates.add(element);
                }

                List africa = CollectionsKt.sortedWith(africaCandidates, new CountryNameComparator(0));

                ArrayList globalCandidates = new ArrayList();

                for (Object element : unique) {
                    if (((CountryOption) element).region.equals("Global")) globalCandidates.add(element);
                }

                List global = CollectionsKt.sortedWith(globalCandidates, new CountryNameComparator(1));
                // An entry whose region is none of the three strings, which is possible for
                // catalog entries, falls into no group and is absent from the returned list.
                return CollectionsKt.plus(CollectionsKt.plus(eastAfrica, africa), global);
            }
            case 1:
                // Kinds 1 to 17 differ only in the name and the path-source argument handed to
                // VectorIcons.create.
                return VectorIcons.create("AppsGrid", new IconPaths(16));
            case 2:
                return VectorIcons.create("ServiceBook", new NoteIconPaths(0));
            case 3:
                return VectorIcons.create("Lessons", new IconPaths(25));
            case 4:
                return VectorIcons.create("DoorBook", new IconPaths(22));
            case 5:
                return VectorIcons.create("BookmarkFilled", new IconPaths(20));
            case 6:
                return VectorIcons.create("BookmarkOutline", new IconPaths(29));
            case 7:
                return VectorIcons.create("Highlight", new IconPaths(17));
            case 8:
                return VectorIcons.create("Note", new IconPaths(26));
            case 9:
                return VectorIcons.create("Copy", new IconPaths(27));
            case 10:
                return VectorIcons.create("PeopleRoll", new IconPaths(18));
            case 11:
                return VectorIcons.create("ReportsDoc", new IconPaths(21));
            case 12:
                return VectorIcons.create("CalendarClock", new IconPaths(15));
            case 13:
                return VectorIcons.create("AlarmBell", new IconPaths(23));
            case 14:
                return VectorIcons.create("ChurchConnect", new IconPaths(19));
            case 15:
                return VectorIcons.create("TuneModules", new IconPaths(28));
            case 16:
                return VectorIcons.create("OpenBible", new IconPaths(24));
            case 17:
                return VectorIcons.create("Hymnal", new IconPaths(14));

            case 18:
                // Kind 18 never returns; any call with it raises IllegalStateException.
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
            case 19:
                return true;
            case 20: {
                Method method;
                try {
                    // Finds getThreadSession declared on SQLiteDatabase itself, without searching
                    // inherited methods. setAccessible lets a later invoke reach it whatever its
                    // access modifier.
                    method = SQLiteDatabase.class.getDeclaredMethod("getThreadSession");
                    method.setAccessible(true);
                } catch (Throwable ignored) {
                    method = null;
                }
                return method;
            }
            default:
                try {
                    // Reads a Method from x2.c_2.M. When that value is null, or any step throws,
                    // the result is null.
                    Method getSession = (Method) x2.c_2.M.getValue();
                    if (null != getSession) {
                        Class<?> sessionType = getSession.getReturnType();

                        if (sessionType != null) {
                            // Finds beginTransaction declared on that method's return type, taking
                            // int, SQLiteTransactionListener, int and CancellationSignal in that
                            // order. The types must match exactly; otherwise the lookup throws and
                            // null is returned.
                            return sessionType.getDeclaredMethod("beginTransaction",
                                new Class[] {Integer.TYPE, SQLiteTransactionListener.class, Integer.TYPE, CancellationSignal.class});

                        }
                    }
                } catch (Throwable ignored) {
                }
                return null;
        }
    }

    /**
     * code selects the branch of a(); any value outside 0 to 20 goes to the default reflection
     * branch.
     */
    public CatalogInitializer(int code) {
        this.kind = code;
    }
}
