package app.notes;

import java.util.List;

/**
 * A lazy list's content type by index: every row of these lists is of one type, null.
 * ContentTypeSelector, ItemContentType and NoteContentType are this adapter under other names.
 */
public class ContentTypeFunction implements u4.c_2 {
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
