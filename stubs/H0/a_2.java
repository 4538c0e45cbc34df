package H0;

/** Stands for ComposedModifierKt: c = materializeModifier. */
public final class a_2 {
    private a_2() {
    }

    /**
     * A null modifier becomes Modifier.Companion here, whereas the real Kotlin function throws
     * NullPointerException on null.
     */
    public static r_2 c(Object modifier, v0.n_2 composer) {
        r_2 materialized = new r_2(androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, r_2.unwrap(modifier)));
        composer.sync();
        return materialized;
    }
}
