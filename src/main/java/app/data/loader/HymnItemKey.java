package app.data.loader;

import java.util.List;

/** The key adapter KeyedItemsAdapter under the name the study and reading lists use. */
public final class HymnItemKey extends KeyedItemsAdapter {
    public HymnItemKey(int id, u4.c_2 keyFunction, List items) {
        super(id, keyFunction, items);
    }
}
