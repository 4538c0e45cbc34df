/*
 * Keeps the arguments for Screens.BibleScreen and passes them along with the composer it is
 * invoked with, changing only flags. The Integer argument is read and discarded.
 */
package app.data.loader;

import bible.BibleEdition;
import app.content.BibleStore;
import app.content.Language;
import app.ui.screens.Screens;

public final class ScreenWrapper implements u4.e_2 {
    public final BibleStore viewModel;
    public final Language navigator;
    public final BibleEdition stateHolder;
    public final u4.c_2 onAction;
    public final u4.f_2 onSubmit;
    public final u4.a_2 onBack;
    public final int flags;

    public ScreenWrapper(BibleStore bibleStore, Language language, BibleEdition bibleEdition, u4.c_2 onAction, u4.f_2 onSubmit, u4.a_2 onBack, int flags) {
        this.viewModel = bibleStore;
        this.navigator = language;
        this.stateHolder = bibleEdition;
        this.onAction = onAction;
        this.onSubmit = onSubmit;
        this.onBack = onBack;
        this.flags = flags;
    }

    @Override
    public final Object k(Object obj, Object i) {
        v0.n_2 composer = (v0.n_2) obj;
        ((Integer) i).intValue();
        // flags has its lowest bit set and then goes through v0.b_2.A before the call. A flags of
        // 0 reaches A as 1, and a flags of 1 also stays 1.
        int updatedFlags = v0.b_2.A(flags | 1);
        Screens.BibleScreen(viewModel, navigator, stateHolder, onAction, onSubmit, onBack, composer, updatedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
