package app.checks;

/** Stands for kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue, as v4.j_2.d. */
public final class NullChecks {
    private NullChecks() {
    }

    public static void checkNotNull(Object value, String expression) {
        v4.j_2.d(value, expression);
    }
}
