package app.data.loader;

import app.ui.screens.RollScreensKt;

import java.util.List;

/** A list's section header with its count; kind 0 heads the door register's registrations. */
public final class HeaderContent implements u4.f_2 {
    public final int kind;
    public final List items;

    public HeaderContent(int kind, List items) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public final Object j(Object scope, Object composer, Object changed) {
        RollScreensKt.SectionHeader("Registered (" + items.size() + ")", (v0.n_2) composer, 0);
        return g4.o_2.a;
    }
}
