package app.data.loader;

import java.util.List;

/** A lazy list's key by index (ids 0 and 1): the key function of the item at that index. */
public class KeyedItemsAdapter implements u4.c_2 {
    public final int id;
    public final u4.c_2 keyFunction;
    public final List items;

    public KeyedItemsAdapter(int id, u4.c_2 keyFunction, List items) {
        this.id = id;
        this.keyFunction = keyFunction;
        this.items = items;
    }

    @Override
    public final Object n(Object index) {
        return keyFunction.n(items.get(((Number) index).intValue()));
    }
}
