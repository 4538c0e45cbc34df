package runtime;

/** Stands for RecomposeScopeImplKt: updateChangedFlags as v0.b_2.A. */
public final class RecomposeScopeImplKt {
    private RecomposeScopeImplKt() {
    }

    public static int updateChangedFlags(int flags) {
        return v0.b_2.A(flags);
    }
}
