package shape;

/** Stands for androidx.compose.ui.graphics.Shape: holds the real shape. */
public class Shape extends v0.Holder<androidx.compose.ui.graphics.Shape> {
    public Shape(androidx.compose.ui.graphics.Shape real) {
        super(real);
    }
}
