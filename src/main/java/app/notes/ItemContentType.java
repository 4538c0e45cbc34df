package app.notes;

import java.util.List;

/** ContentTypeFunction under the name another list uses. */
public class ItemContentType extends ContentTypeFunction {
    public ItemContentType(int id, List items) {
        super(id, items);
    }
}
