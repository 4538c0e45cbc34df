package app.data.loader;

import app.notes.EventActionCallback;
import app.ui.screens.RollScreensKt;

import com.caldalia.fgckcommunion.data.local.ChurchDistrict;

import java.util.List;

/** A district chip of a chip row (kinds 0 and 1): selected while the state holds its name; a tap puts it there. */
public final class LazyItemBuilder implements u4.g_2 {
    public final List items;
    public final v0.V_2 selection;
    public final int kind;

    public LazyItemBuilder(List items, Object selection, int kind) {
        this.items = items;
        this.selection = (v0.V_2) selection;
        this.kind = kind;
    }

    @Override
    public final Object i(Object scope, Object index, Object composer, Object changed) {
        ChurchDistrict district = (ChurchDistrict) items.get(((Number) index).intValue());
        RollScreensKt.RollChip(district.name, district.name.equals(selection.getValue()), new EventActionCallback(3, district, selection), (v0.n_2) composer, 0);
        return g4.o_2.a;
    }
}
