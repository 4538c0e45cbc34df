package app.parish;

import java.util.Comparator;

import u3.M6;

/**
 * Compares countries by name. Both kinds behave the same: 0 sorts the Africa group and 1 sorts the
 * Global group.
 */
public final class CountryNameComparator implements Comparator {
    public final int kind;

    public CountryNameComparator(int code) {
        this.kind = code;
    }

    @Override
    public final int compare(Object first, Object second) {

        switch (this.kind) {
            case 0:
                return M6.a(((CountryOption) first).name, ((CountryOption) second).name);
            default:
                return M6.a(((CountryOption) first).name, ((CountryOption) second).name);

        }
    }
}
