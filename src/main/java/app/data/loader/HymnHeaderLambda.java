/*
 * Draws the fixed hymnal heading through one shared instance; the private constructor keeps it the
 * only one.
 */
package app.data.loader;

import app.ui.theme.AppColors;

/** The hymnal's heading (ComposableSingletons.hymnHeaderLambda). */
public final class HymnHeaderLambda implements u4.e_2 {
    public static final HymnHeaderLambda HYMN_HEADER = new HymnHeaderLambda();

    private HymnHeaderLambda() {
    }

    @Override
    public final Object k(Object c, Object changed) {
        v0.n_2 composer = (v0.n_2) c;
        if ((((Number) changed).intValue() & 3) == 2 && composer.B()) {
            // This branch runs when changed & 3 is 2 and B() is true. Changed 2 and 6 both give 2,
            // while 3 gives 3 and draws the heading.
            composer.R();
        } else {
            s0.v2_2.b("Hymnal", null, AppColors.primary, u3.K_2.b(20), null, u1.k_2.O, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0,
                    0, 131026);
        }
        return kotlin.Unit.INSTANCE;
    }
}
