package H0;

import androidx.compose.ui.Modifier;

/** Stands for androidx.compose.ui.Modifier: holds the real modifier. */
public class r_2 extends v0.Holder<Modifier> implements ui.Modifier {
    public r_2(Modifier real) {
        super(real);
    }

    /** The real modifier of a holder, a real modifier as is, or Modifier for null. */
    public static Modifier unwrap(Object modifier) {
        return modifier == null ? Modifier.Companion : (Modifier) v0.Holder.unwrap(modifier);
    }
}
