package O0;

/** Stands for AndroidPath: a is its android.graphics.Path, c = lineTo. */
public final class h_2 {
    public final androidx.compose.ui.graphics.AndroidPath real;
    public final android.graphics.Path a;

    public h_2(androidx.compose.ui.graphics.AndroidPath real) {
        this.real = real;
        this.a = real.getInternalPath();
    }

    public void c(float x, float y) {
        real.lineTo(x, y);
    }
}
