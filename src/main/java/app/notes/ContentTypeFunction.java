package app.notes;

import java.util.List;

/** A lazy list's content type of the row at an index: none, for every list (the id tells them apart). */
public final class ContentTypeFunction implements u4.c_2 {
    public final int id;
    public final List items;

    public ContentTypeFunction(int id, List items) {
        this.id = id;
        this.items = items;
    }

    @Override
    public final Object n(Object index) {
        return null;
    }
}
