package foundation;

/** Stands for androidx.compose.foundation.BorderStroke: holds the real stroke. */
public final class BorderStroke extends v0.Holder<androidx.compose.foundation.BorderStroke> {
    public BorderStroke(androidx.compose.foundation.BorderStroke real) {
        super(real);
    }
}
