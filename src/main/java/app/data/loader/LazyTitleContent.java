package app.data.loader;

import app.ui.screens.RollScreensKt;

/** An item at either end of a chip row, bound to the row's filter: kind 0 the "All" chip, kind 1 "Visitors". */
public final class LazyTitleContent implements u4.f_2 {
    public final int kind;
    public final v0.V_2 filter;

    public LazyTitleContent(int kind, Object filter) {
        this.kind = kind;
        this.filter = (v0.V_2) filter;
    }

    @Override
    public final Object j(Object scope, Object composer, Object changed) {
        switch (kind) {
            case 0:
                RollScreensKt.RollChip("All", "ALL".equals(filter.getValue()), new ResetStateAction2(14, filter), (v0.n_2) composer, 0);
                break;
            default:
                RollScreensKt.RollChip("Visitors", "VISITORS".equals(filter.getValue()), new ResetStateAction2(15, filter), (v0.n_2) composer, 0);
                break;
        }
        return g4.o_2.a;
    }
}
