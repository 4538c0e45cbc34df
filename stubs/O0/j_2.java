package O0;

/** Stands for AndroidPath_androidKt: a = Path(). */
public final class j_2 {
    private j_2() {
    }

    public static h_2 a() {
        return new h_2(new androidx.compose.ui.graphics.AndroidPath(new android.graphics.Path()));
    }
}
