package v0;

/** Stands for CompositionLocalMap (sealed in Kotlin): holds the real map that n_2.m() reads. */
public final class g0_2 extends Holder<androidx.compose.runtime.CompositionLocalMap> {
    public g0_2(androidx.compose.runtime.CompositionLocalMap real) {
        super(real);
    }
}
