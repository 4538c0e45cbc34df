package app.notes;

import java.util.List;

/**
 * The content-type adapter of a lazy list's items, as the compiler builds it for
 * LazyListScope.items(list, key, contentType = { null }): every item has the null content type.
 * The lists' other content-type adapters are this one under their names.
 */
public class ItemContentType implements u4.c_2 {
    public final int id;
    public final List items;

    public ItemContentType(int id, List items) {
        this.id = id;
        this.items = items;
    }

    @Override
    public final Object n(Object index) {
        return null;
    }
}
