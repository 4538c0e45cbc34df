package material;

/** Stands for LocalTypography under an invented name: the same key as s0.D2_2.a. */
public final class LocalsHolder {
    public static final v0.Q0_2 textStyles = s0.D2_2.a;

    private LocalsHolder() {
    }
}
