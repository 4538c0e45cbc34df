package app.notes;

import java.util.List;

/** ContentTypeFunction under the name another list uses. */
public class NoteContentType extends ContentTypeFunction {
    public NoteContentType(int id, List items) {
        super(id, items);
    }
}
