package app.notes;

import java.util.List;

/** A lazy list's content type of the row at an index: none, so every row is of one type. */
public final class ContentTypeSelector implements u4.c_2 {
    public final int id;
    public final List items;

    public ContentTypeSelector(int id, List items) {
        this.id = id;
        this.items = items;
    }

    @Override
    public final Object n(Object index) {
        return null;
    }
}
