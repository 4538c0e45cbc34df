/*
 * Holds the arguments for Screens.IconTile and forwards them, together with the composer it is
 * invoked with, changing only flags.
 */
package app.data.loader;

import app.ui.screens.Screens;

public final class ComposableWrapper implements u4.e_2 {
    public final U0.e_2 icon;
    public final String label;
    public final long color;
    public final u4.a_2 onClick;
    public final H0.r_2 modifier;
    public final int flags;

    public ComposableWrapper(U0.e_2 icon, String label, long color, u4.a_2 onClick, H0.r_2 modifier, int flags) {
        this.icon = icon;
        this.label = label;
        this.color = color;
        this.onClick = onClick;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object k(Object obj, Object i) {
        v0.n_2 composer = (v0.n_2) obj;
        ((Integer) i).getClass();
        // The lowest bit of flags is set before v0.b_2.A is applied, so flags 4 becomes 5. The
        // Integer argument is only cast and otherwise ignored.
        int updatedFlags = v0.b_2.A(flags | 1);
        Screens.IconTile(icon, label, color, onClick, modifier, composer, updatedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
