package U0;

/** Stands for ImageVector: holds the real vector. */
public final class e_2 extends v0.Holder<androidx.compose.ui.graphics.vector.ImageVector> {
    public e_2(androidx.compose.ui.graphics.vector.ImageVector real) {
        super(real);
    }
}
