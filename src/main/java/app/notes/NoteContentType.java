package app.notes;

import java.util.List;

/**
 * The contentType adapter of a LazyRow or LazyColumn items call over a list: every item has the
 * null content type. ContentTypeLambda is the same adapter under another name.
 */
public class NoteContentType implements u4.c_2 {
    public final int id;
    public final List items;

    public NoteContentType(int id, List items) {
        this.id = id;
        this.items = items;
    }

    @Override
    public final Object n(Object index) {
        return null;
    }
}
