package app.ui.compose;

/** Stands for the type of Arrangement as R8 left it in this package: holds the real Arrangement. */
public final class L_2 extends v0.Holder<androidx.compose.foundation.layout.Arrangement> {
    public L_2(androidx.compose.foundation.layout.Arrangement real) {
        super(real);
    }
}
