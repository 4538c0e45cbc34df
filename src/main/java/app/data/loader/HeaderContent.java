/*
 * Draws a list section's title with the live item count; the kind decides both the words and
 * whether the changed flags are tested first.
 */
package app.data.loader;

import java.util.List;

import app.ui.screens.RollScreensKt;
import app.ui.theme.AppColors;

/**
 * A list section's heading with its count: kind 0 heads the door register's registrations, kind 1
 * the study list's verse notes.
 */
public final class HeaderContent implements u4.f_2 {
    public final int kind;
    public final List items;

    public HeaderContent(int kind, List items) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public final Object j(Object scope, Object composerArg, Object changedArg) {
        v0.n_2 composer = (v0.n_2) composerArg;
        // Kind 0 never reads changedArg, so it draws SectionHeader on every call.
        if (this.kind == 0) {
            RollScreensKt.SectionHeader("Registered (" + items.size() + ")", composer, 0);
        } else if ((((Number) changedArg).intValue() & 17) == 16 && composer.B()) {
            // This branch runs only when changed & 17 is 16 and B() is true. For example, changed
            // 16 comes here, while 17 gives 17 and draws the title.
            composer.R();
        } else {
            String title = "Bible Verse Notes (" + items.size() + ")";
            s0.v2_2.b(title, null, AppColors.accent, 0L, null, u1.k_2.N, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196992, 0, 131034);
        }
        return kotlin.Unit.INSTANCE;
    }
}
