package app.data.loader;

import app.notes.EventActionCallback;
import app.ui.screens.NotebookScreensKt;
import app.ui.screens.RollScreensKt;

import com.caldalia.fgckcommunion.data.local.ChurchDistrict;

import java.util.List;

/**
 * Item content of a chip row: the chip at the index, selected while the selection holds its label.
 * Ids 0 and 1 are the district chips (a tap puts the district's name there, EventActionCallback 3),
 * id 3 the study-note categories. ItemContentLambda is the same item content under another name.
 */
public class LazyItemBuilder implements u4.g_2 {
    public final List items;
    public final v0.V_2 selection;
    public final int id;

    public LazyItemBuilder(List items, Object selection, int id) {
        this.items = items;
        this.selection = (v0.V_2) selection;
        this.id = id;
    }

    @Override
    public final Object i(Object scope, Object index, Object composer, Object changed) {
        Object item = items.get(((Number) index).intValue());
        if (this.id == 3) {
            NotebookScreensKt.CategoryChip((String) item, selection, ((v0.n_2) composer).d, 0);
        } else {
            ChurchDistrict district = (ChurchDistrict) item;
            RollScreensKt.RollChip(district.name, district.name.equals(selection.getValue()), new EventActionCallback(3, district, selection), (v0.n_2) composer, 0);
        }
        return kotlin.Unit.INSTANCE;
    }
}
