package app.data.loader;

import java.util.Collections;
import java.util.List;

/** Holder of the default filter list; ResetFilterAction only loads it (kind 6), nothing reads its entries. */
public final class DefaultFilters {
    public static final List list = Collections.emptyList();

    private DefaultFilters() {
    }
}
