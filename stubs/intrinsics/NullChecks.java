package intrinsics;

/** Stands for kotlin.jvm.internal.Intrinsics.checkNotNullParameter, as v4.j_2.e. */
public final class NullChecks {
    private NullChecks() {
    }

    public static void checkNotNullParameter(Object value, String parameter) {
        v4.j_2.e(value, parameter);
    }
}
