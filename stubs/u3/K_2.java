package u3;

import androidx.compose.ui.unit.TextUnitKt;

/** Stands for TextUnitKt: a = Double.sp, b = Int.sp, c = TextUnit(value, type), each a packed TextUnit. */
public final class K_2 {
    private K_2() {
    }

    public static long a(double value) {
        return TextUnitKt.getSp(value);
    }

    public static long b(int value) {
        return TextUnitKt.getSp(value);
    }

    public static long c(float value, long type) {
        return TextUnitKt.pack(type, value);
    }
}
