package c0;

/** Stands for a Column's MeasurePolicy: holds the real policy. */
public class s_2 extends v0.Holder<androidx.compose.ui.layout.MeasurePolicy> {
    public s_2(androidx.compose.ui.layout.MeasurePolicy real) {
        super(real);
    }
}
