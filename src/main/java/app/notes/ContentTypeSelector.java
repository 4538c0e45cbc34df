package app.notes;

import java.util.List;

/** ContentTypeFunction under the name another list uses. */
public final class ContentTypeSelector extends ContentTypeFunction {
    public ContentTypeSelector(int id, List items) {
        super(id, items);
    }
}
