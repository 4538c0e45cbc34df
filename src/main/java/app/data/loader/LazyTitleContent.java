package app.data.loader;

import app.notes.LabelTextContent;

import app.ui.screens.RollScreensKt;

/**
 * A list item bound to a state: at either end of a chip row, kind 0 the "All" chip and kind 1
 * "Visitors"; kind 3 the requests list's line when it is empty, by the workspace mode in the state.
 */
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
                RollScreensKt.RollChip("All", "ALL".equals(filter.getValue()), new SetFixedValueAction(14, filter), (v0.n_2) composer, 0);
                break;
            case 3:
                new LabelTextContent(filter.getValue() == WorkspaceMode.CLERGY_DESK ? "No requests in the inbox" : "You have sent no requests", 1).invoke(composer, 0);
                break;
            default:
                RollScreensKt.RollChip("Visitors", "VISITORS".equals(filter.getValue()), new SetFixedValueAction(15, filter), (v0.n_2) composer, 0);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
