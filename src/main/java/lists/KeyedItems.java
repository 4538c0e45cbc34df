package lists;

import java.util.List;

/** The key adapter KeyedItemsAdapter under the name LazyRowContent uses (id 29). */
public final class KeyedItems extends app.data.loader.KeyedItemsAdapter {
    public KeyedItems(int id, u4.c_2 keyFunction, List items) {
        super(id, keyFunction, items);
    }
}
