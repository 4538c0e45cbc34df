package app.data.loader;

import java.util.List;

/**
 * A lazy list's key of the row at an index: the key function of the list's item there. The id
 * tells the lists apart; every id works the same way. lists.KeyedItems is the same adapter under
 * another name.
 */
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
        return this.keyFunction.n(this.items.get(((Number) index).intValue()));
    }
}
