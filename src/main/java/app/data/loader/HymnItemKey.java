package app.data.loader;

import java.util.List;

/**
 * The key adapter of a keyed lazy list, as the compiler builds it for LazyListScope.items(list,
 * key): the key of the item at an index, by the list's key function. The lists' other key
 * adapters are this one under their names.
 */
public class HymnItemKey implements u4.c_2 {
    public final int id;
    public final u4.c_2 keyFunction;
    public final List items;

    public HymnItemKey(int id, u4.c_2 keyFunction, List items) {
        this.id = id;
        this.keyFunction = keyFunction;
        this.items = items;
    }

    @Override
    public final Object n(Object index) {
        return keyFunction.n(items.get(((Integer) index).intValue()));
    }
}
