package s0;

/** Stands for material3 TypographyKt: a = LocalTypography, read as a C2_2. */
public final class D2_2 {
    public static final v0.Q0_2 a = new v0.Q0_2(androidx.compose.material3.TypographyKt.getLocalTypography(),
            typography -> new C2_2((androidx.compose.material3.Typography) typography));

    private D2_2() {
    }
}
