/*
 * Orders CountryOption entries by their name field with compareValues, which puts a null name
 * before any non-null one and otherwise uses case-sensitive String order.
 */
package app.parish;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

public final class CountryNameComparator implements Comparator {
    public final int kind;

    public CountryNameComparator(int code) {
        this.kind = code;
    }

    @Override
    public final int compare(Object first, Object second) {

        switch (this.kind) {
            case 0:
                return ComparisonsKt.compareValues(((CountryOption) first).name, ((CountryOption) second).name);
            default:
                return ComparisonsKt.compareValues(((CountryOption) first).name, ((CountryOption) second).name);

        }
    }
}
