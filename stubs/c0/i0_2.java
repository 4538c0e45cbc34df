package c0;

/** Stands for a Row's MeasurePolicy: the same holder as s_2. */
public final class i0_2 extends s_2 {
    public i0_2(androidx.compose.ui.layout.MeasurePolicy real) {
        super(real);
    }
}
