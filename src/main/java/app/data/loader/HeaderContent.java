package app.data.loader;

import java.util.List;

import app.ui.screens.Screens;

/** The title over a list section with its count: id 1 heads the study panel's verse notes. */
public final class HeaderContent implements u4.f_2 {
    public final int id;
    public final List items;

    public HeaderContent(int id, List items) {
        this.id = id;
        this.items = items;
    }

    @Override
    public final Object j(Object scope, Object composer, Object changed) {
        Screens.BibleListHeader("Bible Verse Notes (" + items.size() + ")", ((v0.n_2) composer).d, 0);
        return g4.o_2.a;
    }
}
