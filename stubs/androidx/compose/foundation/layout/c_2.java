package androidx.compose.foundation.layout;

/** Stands for SizeKt under R8's name: e = fillMaxWidth(fraction), c = fillMaxSize(). */
public final class c_2 {
    public static final H0.r_2 c = new H0.r_2(SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f));

    private c_2() {
    }

    public static H0.r_2 e(Object modifier, float fraction) {
        return new H0.r_2(SizeKt.fillMaxWidth(H0.r_2.unwrap(modifier), fraction));
    }
}
