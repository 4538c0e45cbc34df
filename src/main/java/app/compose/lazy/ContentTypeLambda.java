package app.compose.lazy;

import java.util.List;

import app.notes.NoteContentType;

/** The contentType adapter of the category filter row: the same as NoteContentType. */
public final class ContentTypeLambda extends NoteContentType {
    public ContentTypeLambda(int id, List items) {
        super(id, items);
    }
}
