package O0;

import androidx.compose.ui.graphics.ColorKt;

/** Stands for ColorKt: d = Color(argb long), c = Color(argb int), each a packed colour. */
public final class F_2 {
    private F_2() {
    }

    public static long c(int argb) {
        return ColorKt.Color(argb);
    }

    public static long d(long argb) {
        return ColorKt.Color(argb);
    }
}
