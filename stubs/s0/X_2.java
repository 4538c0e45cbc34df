package s0;

/** Stands for material3 ColorSchemeKt: a = LocalColorScheme, read as a V_2. */
public final class X_2 {
    public static final v0.Q0_2 a = new v0.Q0_2(androidx.compose.material3.ColorSchemeKt.getLocalColorScheme(),
            scheme -> new V_2((androidx.compose.material3.ColorScheme) scheme));

    private X_2() {
    }
}
